/*
 * One row of a multi-type list: a user's profile and ranking strings, plus a type flag that
 * chooses the row layout through getItemType.
 */
package com.telravo.sports.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 排名、附近、朋友列表的一行；类型1是自己的一行，其余都是2
 */
public class FriendEntity implements MultiItemEntity {
    private String uid;
    private String name;
    private String picture;
    private String region;
    private String bushu;
    private String paiming;
    private String tag;
    private int type;

    /**
     * Any type other than 1, including the default 0 when setType is never called, maps to 2, so
     * the adapter only ever sees the two view types 1 and 2.
     */
    @Override
    public int getItemType() {
        return type == 1 ? 1 : 2;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getRegion() {
        return region;
    }

    public String getBushu() {
        return bushu;
    }

    public String getPaiming() {
        return paiming;
    }

    public String getTag() {
        return tag;
    }
}
