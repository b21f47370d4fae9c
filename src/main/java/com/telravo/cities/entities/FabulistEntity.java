/*
 * Holds one item of the local-info list as read-only strings, including isPay, so any payment
 * check must compare strings. Being Serializable, an item can be put whole into an Intent or
 * Bundle extra.
 */
package com.telravo.cities.entities;

import java.io.Serializable;

/**
 * 同城信息列表的一条
 */
public class FabulistEntity implements Serializable {

    /**
     * Kept as a string, matching the String fabuId parameter of CitiesPresenter.tongchengbuy.
     */
    private String fabuId;
    private String isPay;
    private String title;
    private String detailUrl;
    private String address;
    private String intro1;
    private String intro2;
    private String intro3;
    private String picture;

    public String getFabuId() {
        return fabuId;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getIntro1() {
        return intro1;
    }

    public String getIntro2() {
        return intro2;
    }

    public String getIntro3() {
        return intro3;
    }

    public String getPicture() {
        return picture;
    }
}
