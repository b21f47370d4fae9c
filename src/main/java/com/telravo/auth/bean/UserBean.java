/*
 * Stores the logged-in user both as a Room table row keyed by uid and as the JSON that
 * MainApplication reads back into Config.sUserBean.
 */
package com.telravo.auth.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 登录用户
 */
@Entity
public class UserBean {
    @PrimaryKey
    private int uid;
    private String phone;
    private String picture;
    private String nickname;
    private String level;
    private int is_smrz;
    /**
     * Not a table column, so a row read from Room has a null token; the class has no setter for
     * it, so only deserialization such as Gson fills it.
     */
    @Ignore
    private String token;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIs_smrz() {
        return is_smrz;
    }

    public void setIs_smrz(int is_smrz) {
        this.is_smrz = is_smrz;
    }

    public String getToken() {
        return token;
    }
}
