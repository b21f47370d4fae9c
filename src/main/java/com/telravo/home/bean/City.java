/*
 * Holds one local-info post for the home page, with the counts as ints and the creation time as
 * the server's string.
 */
package com.telravo.home.bean;

import java.util.List;

/**
 * 首页同城信息
 */
public class City {
    private String picture;
    private String name;
    private String create_time;
    private String title;
    /**
     * Null, not empty, when the JSON omits it, so check before iterating.
     */
    private List<String> picture_list;
    private int scanNum;
    private int pinglNum;
    private int zanNum;

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPicture_list() {
        return picture_list;
    }

    public int getScanNum() {
        return scanNum;
    }

    public int getPinglNum() {
        return pinglNum;
    }

    public int getZanNum() {
        return zanNum;
    }
}
