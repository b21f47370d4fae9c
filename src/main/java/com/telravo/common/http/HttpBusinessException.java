/*
 * When it reaches HttpResponseListener.onError, its message becomes the onFailed text.
 */
package com.telravo.common.http;

/**
 * 业务失败：服务器返回的提示
 */
public class HttpBusinessException extends Exception {

    public HttpBusinessException(String code, String message) {
        super(message);
    }
}
