/*
 * Plain data holder for several String values and a list of RecommendListEntity entries. Each
 * field is set and read only through its getter and setter, with no checks or conversion.
 */
package com.telravo.me.bean;

import java.util.List;

public class RecommendEntity {

    /**
     * Every scalar field is a String, so any numeric-looking value reaches callers as text and
     * must be parsed by them. A field never set stays null.
     */
    private String noshiming_num;
    private String shiming_num;
    private String real_name;
    private String city;
    private String picture;
    private String tuijian_num;
    /**
     * The list is stored and returned by reference, so changes made through getMyrecommend()
     * affect this object. It stays null until setMyrecommend is called.
     */
    private List<RecommendListEntity> myrecommend;

    public List<RecommendListEntity> getMyrecommend() {
        return myrecommend;
    }

    public void setMyrecommend(List<RecommendListEntity> myrecommend) {
        this.myrecommend = myrecommend;
    }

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTuijian_num() {
        return tuijian_num;
    }

    public void setTuijian_num(String tuijian_num) {
        this.tuijian_num = tuijian_num;
    }

    public String getShiming_num() {
        return shiming_num;
    }

    public void setShiming_num(String shiming_num) {
        this.shiming_num = shiming_num;
    }

    public String getNoshiming_num() {
        return noshiming_num;
    }

    public void setNoshiming_num(String noshiming_num) {
        this.noshiming_num = noshiming_num;
    }
}
