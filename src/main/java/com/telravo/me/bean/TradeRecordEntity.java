/*
 * Data holder with twelve String fields and a list of TradeRecordItemEntity items. Each field is
 * reached only through its own getter and setter, which store and return values unchanged. No
 * field is derived from another, so callers must fill and read each one separately.
 */
package com.telravo.me.bean;

import java.util.List;

public class TradeRecordEntity {

    /**
     * All scalar values, including the is_ fields and month, are Strings. Nothing here parses or
     * checks them, and unset fields stay null.
     */
    private String picture;
    private String real_name;
    private String is_smrz;
    private String is_jsyrz;
    private String is_xxbrz;
    private String is_sjrz;
    private String level;
    private String month;
    private String benyuejiaoyi;
    private String benyueticheng;
    private String zuorijiaoyi;
    private String zuoriticheng;
    /**
     * The list is held by reference: the getter returns the same list the setter received, so
     * edits through either reference are shared. It stays null until set.
     */
    private List<TradeRecordItemEntity> wangqijiaoyi;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIs_smrz() {
        return is_smrz;
    }

    public void setIs_smrz(String is_smrz) {
        this.is_smrz = is_smrz;
    }

    public String getIs_jsyrz() {
        return is_jsyrz;
    }

    public void setIs_jsyrz(String is_jsyrz) {
        this.is_jsyrz = is_jsyrz;
    }

    public String getIs_xxbrz() {
        return is_xxbrz;
    }

    public void setIs_xxbrz(String is_xxbrz) {
        this.is_xxbrz = is_xxbrz;
    }

    public String getIs_sjrz() {
        return is_sjrz;
    }

    public void setIs_sjrz(String is_sjrz) {
        this.is_sjrz = is_sjrz;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * benyuejiaoyi, benyueticheng, zuorijiaoyi and zuoriticheng are independent Strings. Nothing
     * in this class keeps them consistent with each other or with the list.
     */
    public String getBenyuejiaoyi() {
        return benyuejiaoyi;
    }

    public void setBenyuejiaoyi(String benyuejiaoyi) {
        this.benyuejiaoyi = benyuejiaoyi;
    }

    public String getBenyueticheng() {
        return benyueticheng;
    }

    public void setBenyueticheng(String benyueticheng) {
        this.benyueticheng = benyueticheng;
    }

    public String getZuorijiaoyi() {
        return zuorijiaoyi;
    }

    public void setZuorijiaoyi(String zuorijiaoyi) {
        this.zuorijiaoyi = zuorijiaoyi;
    }

    public String getZuoriticheng() {
        return zuoriticheng;
    }

    public void setZuoriticheng(String zuoriticheng) {
        this.zuoriticheng = zuoriticheng;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<TradeRecordItemEntity> getWangqijiaoyi() {
        return wangqijiaoyi;
    }

    public void setWangqijiaoyi(List<TradeRecordItemEntity> wangqijiaoyi) {
        this.wangqijiaoyi = wangqijiaoyi;
    }

}
