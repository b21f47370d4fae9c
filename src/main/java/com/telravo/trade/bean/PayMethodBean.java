/*
 * Wraps a payment method title fixed at construction and read through getTitle.
 */
package com.telravo.trade.bean;

public class PayMethodBean {

    private String title;

    public PayMethodBean(int id, String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
