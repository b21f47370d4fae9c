/*
 * Holds one merchant card for the home page; price is kept as the server's string, not a number.
 */
package com.telravo.home.bean;

/**
 * 首页商家
 */
public class Merchant {
    private String picture;
    private String city;
    private String title;
    private String price;

    public String getPicture() {
        return picture;
    }

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
