package com.telravo.common.http;

/**
 * 业务失败：服务器返回的状态码与提示
 */
public class HttpBusinessException extends Exception {
    private final String code;

    public HttpBusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
