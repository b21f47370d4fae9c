/*
 * Nine string fields read through getters with no setters or constructor, so an instance only gets
 * values by being filled from outside.
 */
package com.telravo.store.bean;

/**
 * A discount of a store (shangjiaindex zkqList, shangjialist sjList); its id is the store's id.
 */
public class Zk {

    private String id;
    private String title;
    private String picture;
    private String introduce;
    private String type;
    private String region;
    /**
     * juli and time are kept as plain text; nothing here parses or formats them.
     */
    private String juli;
    private String zhekou;
    private String time;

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

    public String getType() {
        return type;
    }

    public String getRegion() {
        return region;
    }

    public String getJuli() {
        return juli;
    }

    public String getZhekou() {
        return zhekou;
    }

    public String getTime() {
        return time;
    }
}
