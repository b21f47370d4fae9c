/*
 * Adapts an RxJava Observer to two callbacks: each onNext value goes to onSuccess, and any error
 * goes to onFailed as its message, which is null for exceptions built without one. onSubscribe and
 * onComplete do nothing.
 */
package com.telravo.common.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果的回调：成功给出数据，失败给出提示
 */
public abstract class HttpResponseListener<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
