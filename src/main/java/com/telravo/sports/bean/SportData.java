/*
 * Carries the sport home-page payload that getSportIndexData returns, with a plain getter and
 * setter for each field.
 */
package com.telravo.sports.bean;

import java.util.ArrayList;

public class SportData {

    /**
     * This hanshui is an int here, while SportLevel stores its hanshui as a String. An unset int
     * reads as 0.
     */
    private int hanshui;
    private int today_bushu;
    /**
     * The two my_acount values are kept as strings, so callers must parse them if they need
     * numbers.
     */
    private String my_acount_zxb;
    private String my_acount_zxjs;
    private String toppicture;
    /**
     * Three lists share the FriendEntity element type. Any of them is null until it is set.
     */
    private ArrayList<FriendEntity> paiminglist;
    private ArrayList<FriendEntity> fujinlist;
    private ArrayList<FriendEntity> friendlist;
    /**
     * The getters return the stored list itself, so any change a caller makes is visible through
     * this object.
     */
    private ArrayList<Hanshui> hanshuilist;

    public int getHanshui() {
        return hanshui;
    }

    public void setHanshui(int hanshui) {
        this.hanshui = hanshui;
    }

    public int getToday_bushu() {
        return today_bushu;
    }

    public void setToday_bushu(int today_bushu) {
        this.today_bushu = today_bushu;
    }

    public String getMy_acount_zxb() {
        return my_acount_zxb;
    }

    public void setMy_acount_zxb(String my_acount_zxb) {
        this.my_acount_zxb = my_acount_zxb;
    }

    public String getMy_acount_zxjs() {
        return my_acount_zxjs;
    }

    public void setMy_acount_zxjs(String my_acount_zxjs) {
        this.my_acount_zxjs = my_acount_zxjs;
    }

    public void setToppicture(String toppicture) {
        this.toppicture = toppicture;
    }

    public String getToppicture() {
        return toppicture;
    }

    public ArrayList<FriendEntity> getPaiminglist() {
        return paiminglist;
    }

    public void setPaiminglist(ArrayList<FriendEntity> paiminglist) {
        this.paiminglist = paiminglist;
    }

    public ArrayList<FriendEntity> getFujinlist() {
        return fujinlist;
    }

    public void setFujinlist(ArrayList<FriendEntity> fujinlist) {
        this.fujinlist = fujinlist;
    }

    public ArrayList<FriendEntity> getFriendlist() {
        return friendlist;
    }

    public void setFriendlist(ArrayList<FriendEntity> friendlist) {
        this.friendlist = friendlist;
    }

    public ArrayList<Hanshui> getHanshuilist() {
        return hanshuilist;
    }

    public void setHanshuilist(ArrayList<Hanshui> hanshuilist) {
        this.hanshuilist = hanshuilist;
    }
}
