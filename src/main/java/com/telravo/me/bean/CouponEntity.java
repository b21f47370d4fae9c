/*
 * Holds one discount coupon from the server with every field, including zhekou, as a string.
 */
package com.telravo.me.bean;

/**
 * 我的折扣券
 */
public class CouponEntity {
    private String id;
    private String zhekou;
    private String title;
    private String name;
    private String tiaoma;

    public String getId() {
        return id;
    }

    public String getZhekou() {
        return zhekou;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getTiaoma() {
        return tiaoma;
    }
}
