/*
 * Wraps the list of MyLine objects that the route-list request returns. The getter hands out the
 * stored list itself, which stays null until set.
 */
package com.telravo.logistics.bean;

import java.util.List;

/**
 * 我的物流路线list bean
 */
public class MyLineList {
    private List<MyLine> mylines;

    public List<MyLine> getMylines() {
        return mylines;
    }

    public void setMylines(List<MyLine> mylines) {
        this.mylines = mylines;
    }

    @Override
    public String toString() {
        return "MyLineList{" +
                "mylines=" + mylines +
                '}';
    }
}
