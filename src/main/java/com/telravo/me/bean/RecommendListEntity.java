/*
 * Data holder for one list entry: five String fields, each read and written through a plain getter
 * and setter with no checks, so unset fields stay null.
 */
package com.telravo.me.bean;

public class RecommendListEntity {
    /**
     * Every field, including is_shiming and level, is kept as text, so callers compare or parse
     * the strings themselves.
     */
    private String is_shiming;
    private String real_name;
    private String level;
    private String bushu;
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getIs_shiming() {
        return is_shiming;
    }

    public void setIs_shiming(String is_shiming) {
        this.is_shiming = is_shiming;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getBushu() {
        return bushu;
    }

    public void setBushu(String bushu) {
        this.bushu = bushu;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
