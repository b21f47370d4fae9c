/*
 * Holds one trade or publish record; fabuTime and type are strings as sent, so formatting or
 * matching happens where they are used.
 */
package com.telravo.me.bean;

/**
 * 我的交易/我的发布的一条记录
 */
public class OrderEntity {
    private String id;
    private String fabuTime;
    private String type;
    private String title;
    private String introduce;

    public String getId() {
        return id;
    }

    public String getFabuTime() {
        return fabuTime;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }
}
