/*
 * Holds one message as four string fields with getters only; nothing in the class assigns them, so
 * each stays null until set from outside.
 */
package com.telravo.message.bean;

/**
 * 一条消息
 */
public class MessageList {
    String picture;
    String title;
    String createTime;
    String intro;

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIntro() {
        return intro;
    }
}
