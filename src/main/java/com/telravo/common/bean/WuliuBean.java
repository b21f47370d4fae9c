/*
 * Holds the eight string lists of the wuliu part of InitSysConfig, each with a plain getter and
 * setter and no other logic. Three of the fields, yongcheleixing, chechang and chexing, share
 * their wording with the CarTypeSection group constants.
 */
package com.telravo.common.bean;

import java.util.List;

public class WuliuBean {
    /**
     * Every list stays null until it is set. Getters return the stored list itself, so a caller
     * who adds to it changes this bean.
     */
    private List<String> zhongliangfanwei;
    private List<String> yongcheleixing;
    private List<String> zhuanghuoshijian;
    private List<String> huowudanwei;
    private List<String> chechang;
    private List<String> chexing;
    /**
     * lishichufadi and lishimudidi are separate fields, with nothing here linking their sizes or
     * order.
     */
    private List<String> lishichufadi;
    private List<String> lishimudidi;

    public List<String> getZhongliangfanwei() {
        return zhongliangfanwei;
    }

    public void setZhongliangfanwei(List<String> zhongliangfanwei) {
        this.zhongliangfanwei = zhongliangfanwei;
    }

    public List<String> getYongcheleixing() {
        return yongcheleixing;
    }

    public List<String> getZhuanghuoshijian() {
        return zhuanghuoshijian;
    }

    public void setZhuanghuoshijian(List<String> zhuanghuoshijian) {
        this.zhuanghuoshijian = zhuanghuoshijian;
    }

    public void setYongcheleixing(List<String> yongcheleixing) {
        this.yongcheleixing = yongcheleixing;
    }

    public List<String> getHuowudanwei() {
        return huowudanwei;
    }

    public void setHuowudanwei(List<String> huowudanwei) {
        this.huowudanwei = huowudanwei;
    }

    public List<String> getChechang() {
        return chechang;
    }

    public void setChechang(List<String> chechang) {
        this.chechang = chechang;
    }

    public List<String> getChexing() {
        return chexing;
    }

    public void setChexing(List<String> chexing) {
        this.chexing = chexing;
    }

    public List<String> getLishichufadi() {
        return lishichufadi;
    }

    public void setLishichufadi(List<String> lishichufadi) {
        this.lishichufadi = lishichufadi;
    }

    public List<String> getLishimudidi() {
        return lishimudidi;
    }

    public void setLishimudidi(List<String> lishimudidi) {
        this.lishimudidi = lishimudidi;
    }
}
