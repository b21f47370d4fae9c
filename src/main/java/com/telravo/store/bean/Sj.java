/*
 * A store record with id, title, picture, introduce, zhekou, zhekouquan and zan, all held as
 * strings and read through getters.
 */
package com.telravo.store.bean;

/**
 * A featured or related store (shangjiaindex and shangjiadetail sjList).
 */
public class Sj {

    private String id;
    private String title;
    private String picture;
    private String introduce;
    private String zhekou;
    private String zhekouquan;
    /**
     * Every field is a String, so numeric-looking values such as zan come unparsed and may be
     * null.
     */
    private String zan;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getZhekou() {
        return zhekou;
    }

    public String getZhekouquan() {
        return zhekouquan;
    }

    public String getZan() {
        return zan;
    }
}
