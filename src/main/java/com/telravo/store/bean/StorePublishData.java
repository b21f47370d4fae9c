/*
 * Holds the payload of getStorePublishData, made of two strings, note and zxjs, and the string
 * list zhekouList. Each accessor is a plain get or set.
 */
package com.telravo.store.bean;

import java.util.List;

public class StorePublishData {

    private String note;
    private String zxjs;
    private List<String> zhekouList;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getZxjs() {
        return zxjs;
    }

    public void setZxjs(String zxjs) {
        this.zxjs = zxjs;
    }

    public List<String> getZhekouList() {
        return zhekouList;
    }

    public void setZhekouList(List<String> zhekouList) {
        this.zhekouList = zhekouList;
    }
}
