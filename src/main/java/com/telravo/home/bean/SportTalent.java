/*
 * Holds one sports-talent card for the home page; bushu stays a string, so it is shown as sent and
 * any arithmetic needs parsing.
 */
package com.telravo.home.bean;

/**
 * 首页运动达人
 */
public class SportTalent {
    private String picture;
    private String title;
    private String city;
    private String bushu;

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public String getBushu() {
        return bushu;
    }
}
