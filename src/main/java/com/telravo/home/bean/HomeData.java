/*
 * Holds one response payload for the home screen: profile strings, four status strings, and four
 * lists of SportTalent, Merchant, Logistics and City entries. It is a plain mutable bean.
 * HomeService declares it as the data type of both the zxshindex and zxshqiandao responses, and
 * HomePresenter passes it to the caller's listener. Every field starts as null until it is set, so
 * every getter can return null.
 */
package com.telravo.home.bean;

import java.util.List;

public class HomeData {

    /**
     * picture :
     * name : string
     * sfz : string
     * phone : string
     * smrz : No
     * jsyrz : No
     * xxbrz : No
     * sjrz : No
     * nickname : string
     * notice : string
     * sports : [{"id":1,"username":"string","xingbie":"No","aihao":"string","youshixiang":"string"}]
     * shangjia : [{"id":1,"dianpuName":"string","shoujihao":"string"}]
     * wuliu : [{"id":1,"zhdz":"string","xhdz":"string","yunfee":1}]
     * tongcheng : [{"id":1,"title":"string","nickname":"string","notice":"string","jobType":"string"}]
     */

    private String picture;
    private String name;
    private String sfz;
    private String phone;
    /**
     * smrz, jsyrz, xxbrz and sjrz are typed String, not boolean. The sample above shows the text
     * No, so checks on them must compare text, and a value that was never set is null rather than
     * false.
     */
    private String smrz;
    private String jsyrz;
    private String xxbrz;
    private String sjrz;
    private String nickname;
    private String notice;
    /**
     * Each list field keeps the exact reference its setter received, because nothing copies it. A
     * caller that changes a list returned by a getter therefore changes this object too, and a
     * list that was never set stays null rather than empty.
     */
    private List<SportTalent> sports;
    private List<Merchant> shangjia;
    private List<Logistics> wuliu;
    private List<City> tongcheng;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSfz() {
        return sfz;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmrz() {
        return smrz;
    }

    public void setSmrz(String smrz) {
        this.smrz = smrz;
    }

    public String getJsyrz() {
        return jsyrz;
    }

    public void setJsyrz(String jsyrz) {
        this.jsyrz = jsyrz;
    }

    public String getXxbrz() {
        return xxbrz;
    }

    public void setXxbrz(String xxbrz) {
        this.xxbrz = xxbrz;
    }

    public String getSjrz() {
        return sjrz;
    }

    public void setSjrz(String sjrz) {
        this.sjrz = sjrz;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<SportTalent> getSports() {
        return sports;
    }

    /**
     * Stores the argument as given, null included; the other three list setters work the same way.
     */
    public void setSports(List<SportTalent> sports) {
        this.sports = sports;
    }

    public List<Merchant> getShangjia() {
        return shangjia;
    }

    public void setShangjia(List<Merchant> shangjia) {
        this.shangjia = shangjia;
    }

    public List<Logistics> getWuliu() {
        return wuliu;
    }

    public void setWuliu(List<Logistics> wuliu) {
        this.wuliu = wuliu;
    }

    public List<City> getTongcheng() {
        return tongcheng;
    }

    public void setTongcheng(List<City> tongcheng) {
        this.tongcheng = tongcheng;
    }

    /**
     * Builds a debug string by appending each String field inside single quotes and each list
     * through its own toString. A null String field therefore prints as 'null' with quotes, while
     * a null list prints as a bare null.
     */
    @Override
    public String toString() {
        return "HomeData{" +
                "picture='" + picture + '\'' +
                ", name='" + name + '\'' +
                ", sfz='" + sfz + '\'' +
                ", phone='" + phone + '\'' +
                ", smrz='" + smrz + '\'' +
                ", jsyrz='" + jsyrz + '\'' +
                ", xxbrz='" + xxbrz + '\'' +
                ", sjrz='" + sjrz + '\'' +
                ", nickname='" + nickname + '\'' +
                ", notice='" + notice + '\'' +
                ", sports=" + sports +
                ", shangjia=" + shangjia +
                ", wuliu=" + wuliu +
                ", tongcheng=" + tongcheng +
                '}';
    }
}
