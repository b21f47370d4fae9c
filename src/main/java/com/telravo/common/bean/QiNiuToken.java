/*
 * Carries the one string the server returns as the Qiniu upload token.
 */
package com.telravo.common.bean;

/**
 * 七牛上传凭证
 */
public class QiNiuToken {
    private String qiniuToken;

    public String getQiniuToken() {
        return qiniuToken;
    }
}
