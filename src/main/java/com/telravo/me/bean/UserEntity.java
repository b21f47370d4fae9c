/*
 * Holds the myindexer response for the user's home screen, all fields as strings. The status flags
 * here are strings, while AuthBean keeps the same-named flags as ints, so a check must compare
 * text such as "1" rather than numbers.
 */
package com.telravo.me.bean;

/**
 * 我的首页信息（myindexer）
 */
public class UserEntity {
    private String picture;
    private String name;
    private String hanshui;
    private String zhekouquan;
    private String zxb;
    private String zxjs;
    private String zxq;
    private String is_jsyrz;
    private String is_sjrz;
    private String is_xxbrz;
    private String is_smrz;
    private String level;
    private String is_show_store;
    private String mylink;
    private String myskm;

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getHanshui() {
        return hanshui;
    }

    public String getZhekouquan() {
        return zhekouquan;
    }

    public String getZxb() {
        return zxb;
    }

    public String getZxjs() {
        return zxjs;
    }

    public String getZxq() {
        return zxq;
    }

    public String getIs_jsyrz() {
        return is_jsyrz;
    }

    public String getIs_sjrz() {
        return is_sjrz;
    }

    public String getIs_xxbrz() {
        return is_xxbrz;
    }

    public String getIs_smrz() {
        return is_smrz;
    }

    public String getLevel() {
        return level;
    }

    public String getIs_show_store() {
        return is_show_store;
    }

    public String getMylink() {
        return mylink;
    }

    public String getMyskm() {
        return myskm;
    }
}
