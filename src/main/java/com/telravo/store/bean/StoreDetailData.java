/*
 * Store detail: a list of picture strings, single text fields, a yhjList of Yhj coupons and an
 * sjList of Sj stores, read through getters only.
 */
package com.telravo.store.bean;

import java.util.List;

/**
 * Response body of shangjiadetail: the store, its coupons and related stores.
 */
public class StoreDetailData {

    /**
     * Any of the three lists may be null when absent, so code iterating pictures, yhjList or
     * sjList has to check first.
     */
    private List<String> pictures;
    private String title;
    private String introduce;
    private String region;
    private String zhekouquan;
    private String phone;
    private String zan;
    private String yingyeStatus;
    private String time;
    private String juli;
    private List<Yhj> yhjList;
    private List<Sj> sjList;
    /**
     * Held as a String rather than a boolean, so a caller compares its text; the getter keeps the
     * underscore in its name.
     */
    private String is_set_pay_password;

    public List<String> getPictures() {
        return pictures;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getRegion() {
        return region;
    }

    public String getZhekouquan() {
        return zhekouquan;
    }

    public String getPhone() {
        return phone;
    }

    public String getZan() {
        return zan;
    }

    public String getYingyeStatus() {
        return yingyeStatus;
    }

    public String getTime() {
        return time;
    }

    public String getJuli() {
        return juli;
    }

    public List<Yhj> getYhjList() {
        return yhjList;
    }

    public List<Sj> getSjList() {
        return sjList;
    }

    public String getIs_set_pay_password() {
        return is_set_pay_password;
    }
}
