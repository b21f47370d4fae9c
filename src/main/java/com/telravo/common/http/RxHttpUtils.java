/*
 * Subscribes an HttpResponse Observable on the io scheduler, delivers on the Android main thread,
 * and unwraps each envelope through BusinessResponse before handing data or errors to the given
 * Observer.
 */
package com.telravo.common.http;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHttpUtils {
    private static <T> ObservableTransformer<HttpResponse<T>, T> httpHandler() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new BusinessResponse());
    }

    public static <T> void bind(final Observable<HttpResponse<T>> observable, Observer<T> observer) {
        observable.compose(RxHttpUtils.<T>httpHandler()).subscribe(observer);
    }
}
