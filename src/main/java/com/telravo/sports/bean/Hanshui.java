/*
 * Carries the two ints hid and hanshui, read through getters; both are 0 until assigned.
 */
package com.telravo.sports.bean;

/**
 * 一滴待收集的汗水
 */
public class Hanshui {
    private int hid;
    private int hanshui;

    public int getHid() {
        return hid;
    }

    public int getHanshui() {
        return hanshui;
    }
}
