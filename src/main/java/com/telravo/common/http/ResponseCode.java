/*
 * BusinessResponse accepts a response only when its code equals SUCCESS.
 */
package com.telravo.common.http;

public interface ResponseCode {
    /**
     * 业务请求成功状态码
     */
    String SUCCESS = "10000";
}
