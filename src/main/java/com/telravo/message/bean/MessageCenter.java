/*
 * A message category that can cross Activity boundaries as a Parcelable. The constructor reads
 * fields in exactly the order writeToParcel writes them, an int then four strings, so a field
 * added to one must be added to the other at the same position.
 */
package com.telravo.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息分类：类型、标题、图标、未读数、最新日期
 */
public class MessageCenter implements Parcelable {
    int msgType;
    String title;
    String picture;
    String num;
    String date;

    protected MessageCenter(Parcel in) {
        msgType = in.readInt();
        title = in.readString();
        picture = in.readString();
        num = in.readString();
        date = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<MessageCenter> CREATOR = new Creator<MessageCenter>() {
        @Override
        public MessageCenter createFromParcel(Parcel in) {
            return new MessageCenter(in);
        }

        @Override
        public MessageCenter[] newArray(int size) {
            return new MessageCenter[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgType);
        dest.writeString(title);
        dest.writeString(picture);
        dest.writeString(num);
        dest.writeString(date);
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getNum() {
        return num;
    }

    public String getDate() {
        return date;
    }
}
