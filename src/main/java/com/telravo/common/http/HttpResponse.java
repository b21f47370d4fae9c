/*
 * Envelope that Gson parses a response into: code and message as strings, and the payload as data
 * of type T, which may be null.
 */
package com.telravo.common.http;

/**
 * 接口返回的统一结构
 */
public class HttpResponse<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
