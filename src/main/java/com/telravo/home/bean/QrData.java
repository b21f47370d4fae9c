/*
 * Holds the state string from a scan result; it is text, so compare it with equals.
 */
package com.telravo.home.bean;

/**
 * 扫码结果：state "2" 打开交易中心
 */
public class QrData {
    private String state;

    public String getState() {
        return state;
    }
}
