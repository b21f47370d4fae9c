package com.telravo.message.ui;

/**
 * Category ids sent as type_id; values 1 to 4 name the four notice kinds.
 */
public interface MesssageType {
    //城市通知
    int CITY = 1;
    //物流通知
    int LOGISTIC = 2;
    //门店通知
    int STORE = 3;
    //系统消息
    int SYSTEM = 4;
}
