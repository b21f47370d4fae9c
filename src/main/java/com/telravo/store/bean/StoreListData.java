/*
 * Holds the payload of getStoreListData: one top picture string and a list of Zk entries.
 */
package com.telravo.store.bean;

import java.util.List;

public class StoreListData {

    private String toppicture;
    private List<Zk> sjList;

    public String getToppicture() {
        return toppicture;
    }

    public void setToppicture(String toppicture) {
        this.toppicture = toppicture;
    }

    /**
     * The list getter is named getZkList but its setter is setSjList; both read or write the same
     * sjList field.
     */
    public List<Zk> getZkList() {
        return sjList;
    }

    public void setSjList(List<Zk> sjList) {
        this.sjList = sjList;
    }


}
