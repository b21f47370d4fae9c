/*
 * Wraps an HttpResponseListener as an RxJava Observer and shows a loading dialog for the life of a
 * request. The dialog goes up on subscribe and comes down on an item or an error. Each event is
 * forwarded to the listener when one is set.
 */
package com.telravo.common.http;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class HttpLoadingResponseListener<T> implements Observer<T> {

    private HttpResponseListener<T> mListener;
    private LoadingDialogFragment mLoadingDialogFragment;
    private FragmentManager mManager;

    private HttpLoadingResponseListener(HttpResponseListener<T> listener, FragmentManager manager) {
        this.mListener = listener;
        this.mManager = manager;
    }

    /**
     * Allowing state loss keeps a late response from throwing after the host's state has been
     * saved.
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialogFragment != null &&
                mLoadingDialogFragment.getShowsDialog()) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // An earlier dialog is dismissed first, so subscribing this observer again does not leave
        // one behind; the new dialog is shown only after the listener gets the Disposable.
        dismissLoadingDialog();
        if (mListener != null) {
            mListener.onSubscribe(d);
        }
        mLoadingDialogFragment = LoadingDialogFragment.show(mManager);
    }

    @Override
    public void onNext(@NonNull T t) {
        dismissLoadingDialog();
        if (mListener != null) {
            mListener.onSuccess(t);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dismissLoadingDialog();
        if (mListener != null) {
            // The listener's onError hands the message on to onFailed.
            mListener.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    public static <T> HttpLoadingResponseListener<T> ensure(HttpResponseListener<T> listener, FragmentManager manager) {
        return new HttpLoadingResponseListener<>(listener, manager);
    }
}
