/*
 * Holds one saved route and lets it pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move its fifteen fields in one fixed order. The two int fields travel
 * as ints and the thirteen String fields travel as strings. The only declared constructor takes a
 * Parcel, so outside code gets instances through CREATOR or through subclasses. The rest is plain
 * getters and setters plus a debug toString.
 */
package com.telravo.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的常用物流路线 bean
 */
public class MyLine implements Parcelable {
    /**
     * Both int fields go through the parcel with writeInt and readInt. When never set they hold 0,
     * not null.
     */
    private int id;
    private int uid;
    /**
     * The String fields may be null. writeString and readString carry a null through the parcel
     * unchanged, so a null set before parceling comes back as null.
     */
    private String zhdzSheng;
    private String zhdzShi;
    private String zhdzQu;
    private String zhdzAddress;
    private String xhdzSheng;
    private String xhdzShi;
    private String xhdzQu;
    private String xhdzAddress;
    private String title;
    private String create_time;
    private String update_time;
    private String zhdz;
    private String xhdz;

    /**
     * A parcel holds values by position with no keys, so these reads must follow the exact order
     * of writeToParcel. If a field is added to or moved in only one of the two methods, every
     * later value shifts. For example, skipping the xhdzAddress read would put title's value into
     * xhdzAddress.
     */
    protected MyLine(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        zhdzSheng = in.readString();
        zhdzShi = in.readString();
        zhdzQu = in.readString();
        zhdzAddress = in.readString();
        xhdzSheng = in.readString();
        xhdzShi = in.readString();
        xhdzQu = in.readString();
        xhdzAddress = in.readString();
        title = in.readString();
        create_time = in.readString();
        update_time = in.readString();
        zhdz = in.readString();
        xhdz = in.readString();
    }

    /**
     * Android looks up a public static final field named CREATOR when it rebuilds a MyLine from a
     * parcel. Renaming or removing it breaks unparceling.
     */
    public static final Creator<MyLine> CREATOR = new Creator<MyLine>() {
        @Override
        public MyLine createFromParcel(Parcel in) {
            return new MyLine(in);
        }

        @Override
        public MyLine[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. The framework fills
            // it afterwards.
            return new MyLine[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the wire format that the Parcel constructor reads back, so any
        // change must be made in both places. The flags argument i is ignored.
        parcel.writeInt(id);
        parcel.writeInt(uid);
        parcel.writeString(zhdzSheng);
        parcel.writeString(zhdzShi);
        parcel.writeString(zhdzQu);
        parcel.writeString(zhdzAddress);
        parcel.writeString(xhdzSheng);
        parcel.writeString(xhdzShi);
        parcel.writeString(xhdzQu);
        parcel.writeString(xhdzAddress);
        parcel.writeString(title);
        parcel.writeString(create_time);
        parcel.writeString(update_time);
        parcel.writeString(zhdz);
        parcel.writeString(xhdz);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getZhdzSheng() {
        return zhdzSheng;
    }

    public void setZhdzSheng(String zhdzSheng) {
        this.zhdzSheng = zhdzSheng;
    }

    public String getZhdzShi() {
        return zhdzShi;
    }

    public void setZhdzShi(String zhdzShi) {
        this.zhdzShi = zhdzShi;
    }

    public String getZhdzQu() {
        return zhdzQu;
    }

    public void setZhdzQu(String zhdzQu) {
        this.zhdzQu = zhdzQu;
    }

    public String getZhdzAddress() {
        return zhdzAddress;
    }

    public void setZhdzAddress(String zhdzAddress) {
        this.zhdzAddress = zhdzAddress;
    }

    public String getXhdzSheng() {
        return xhdzSheng;
    }

    public void setXhdzSheng(String xhdzSheng) {
        this.xhdzSheng = xhdzSheng;
    }

    public String getXhdzShi() {
        return xhdzShi;
    }

    public void setXhdzShi(String xhdzShi) {
        this.xhdzShi = xhdzShi;
    }

    public String getXhdzQu() {
        return xhdzQu;
    }

    public void setXhdzQu(String xhdzQu) {
        this.xhdzQu = xhdzQu;
    }

    public String getXhdzAddress() {
        return xhdzAddress;
    }

    public void setXhdzAddress(String xhdzAddress) {
        this.xhdzAddress = xhdzAddress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getZhdz() {
        return zhdz;
    }

    public void setZhdz(String zhdz) {
        this.zhdz = zhdz;
    }

    public String getXhdz() {
        return xhdz;
    }

    public void setXhdz(String xhdz) {
        this.xhdz = xhdz;
    }

    @Override
    public String toString() {
        // Wraps String fields in single quotes and leaves ints bare, and a null prints as the text
        // null. For example, id 3 with a null title gives id=3 and title='null'.
        return "MyLine{" +
                "id=" + id +
                ", uid=" + uid +
                ", zhdzSheng='" + zhdzSheng + '\'' +
                ", zhdzShi='" + zhdzShi + '\'' +
                ", zhdzQu='" + zhdzQu + '\'' +
                ", zhdzAddress='" + zhdzAddress + '\'' +
                ", xhdzSheng='" + xhdzSheng + '\'' +
                ", xhdzShi='" + xhdzShi + '\'' +
                ", xhdzQu='" + xhdzQu + '\'' +
                ", xhdzAddress='" + xhdzAddress + '\'' +
                ", title='" + title + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", zhdz='" + zhdz + '\'' +
                ", xhdz='" + xhdz + '\'' +
                '}';
    }


}
