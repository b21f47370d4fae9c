package com.telravo.trade.bean;

public class PayMethodBean {

    private int id;
    private String title;

    public PayMethodBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
