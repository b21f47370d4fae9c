/*
 * Wraps the MessageCenter entries that the messageindex request decodes into; dataList stays null
 * until set.
 */
package com.telravo.message.bean;

import java.util.List;

public class MessageCenterData {
    List<MessageCenter> dataList;

    public List<MessageCenter> getDataList() {
        return dataList;
    }

    public void setDataList(List<MessageCenter> dataList) {
        this.dataList = dataList;
    }
}
