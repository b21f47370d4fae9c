/*
 * Base for presenters: holds the FragmentManager used for loading dialogs, with helpers that wrap
 * a listener with it and turn a string into a text/plain body.
 */
package com.telravo.common.http;

import androidx.fragment.app.FragmentManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class IPresenter {

    private FragmentManager mFragmentManager;

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * setFragmentManager must run first; with a null manager the wrapped listener shows no dialog.
     */
    protected <T> HttpLoadingResponseListener<T> convertLoadingListener(HttpResponseListener<T> listener) {
        return HttpLoadingResponseListener.ensure(listener, mFragmentManager);
    }
    protected RequestBody toRequestBody(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }
}
