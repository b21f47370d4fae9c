/*
 * Holds the myinfo response: personal fields that UserEditActivity shows and edits, plus shop
 * fields and shop pictures. Every scalar is a string, including age and the coordinates, so
 * numeric use needs parsing; UserEditActivity puts age straight into a TextView.
 */
package com.telravo.me.bean;

import java.util.List;

/**
 * 我的信息：个人资料与店铺资料（myinfo）
 */
public class UserEditEntity {
    private String nickname;
    private String sex;
    private String age;
    private String city;
    private String introduce;
    private String picture;
    /**
     * Longitude and latitude are strings here, unlike the doubles in LocationEvent.
     */
    private String longitude;
    private String latitude;
    /**
     * The shangjia fields describe the shop and are not shown by UserEditActivity.
     */
    private String shangjiaName;
    private String shangjiaIntroduce;
    private String shangjiaType;
    private String shangjiaPhone;
    private String shangjiaAddress;
    private String shangjiaSheng;
    private String shangjiaShi;
    private String shangjiaQu;
    private String shangjiaTime;
    /**
     * Null, not empty, when the JSON omits the list.
     */
    private List<UserEditEntityShangJiaPictures> shangjiapictures;

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getPicture() {
        return picture;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getShangjiaName() {
        return shangjiaName;
    }

    public String getShangjiaIntroduce() {
        return shangjiaIntroduce;
    }

    public String getShangjiaType() {
        return shangjiaType;
    }

    public String getShangjiaPhone() {
        return shangjiaPhone;
    }

    public String getShangjiaAddress() {
        return shangjiaAddress;
    }

    public String getShangjiaSheng() {
        return shangjiaSheng;
    }

    public String getShangjiaShi() {
        return shangjiaShi;
    }

    public String getShangjiaQu() {
        return shangjiaQu;
    }

    public String getShangjiaTime() {
        return shangjiaTime;
    }

    public List<UserEditEntityShangJiaPictures> getShangjiapictures() {
        return shangjiapictures;
    }
}
