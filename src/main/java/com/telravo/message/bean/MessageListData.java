/*
 * Wraps the list of MessageList entries; getList returns the held list itself, which may be null.
 */
package com.telravo.message.bean;

import java.util.List;

public class MessageListData {
    List<MessageList> list;

    public List<MessageList> getList() {
        return list;
    }
}
