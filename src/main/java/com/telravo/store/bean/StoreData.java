/*
 * Holds the payload that StoreService.getStoreData returns. It carries a userfabuStatus string, a
 * list of top picture strings, lists of Zk and Sj entries, and a city. Every accessor is a plain
 * get or set with no checks, so any field the response omits stays null.
 */
package com.telravo.store.bean;

import java.util.List;

public class StoreData {

    private String userfabuStatus;
    private List<String> toppicture;
    private List<Zk> zkqList;
    private List<Sj> sjList;
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUserfabuStatus() {
        return userfabuStatus;
    }

    public void setUserfabuStatus(String userfabuStatus) {
        this.userfabuStatus = userfabuStatus;
    }

    public List<String> getToppicture() {
        return toppicture;
    }

    public void setToppicture(List<String> toppicture) {
        this.toppicture = toppicture;
    }

    public List<Zk> getZkqList() {
        return zkqList;
    }

    public void setZkqList(List<Zk> zkqList) {
        this.zkqList = zkqList;
    }

    public List<Sj> getSjList() {
        return sjList;
    }

    public void setSjList(List<Sj> sjList) {
        this.sjList = sjList;
    }
}
