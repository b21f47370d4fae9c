package com.telravo.store.bean;

/**
 * A coupon of a store (shangjiadetail yhjList); its id is sent as exchangeId to buy it.
 */
public class Yhj {

    private String id;
    private String picture;
    private String title;
    private String introduce;
    private String price;
    private String zhekouquan;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPrice() {
        return price;
    }

    public String getZhekouquan() {
        return zhekouquan;
    }
}
