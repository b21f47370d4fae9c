/*
 * One trade record of string fields; TradeCenterAdapter shows type with nick_name, the zxjs and
 * zxb amounts, and time.
 */
package com.telravo.trade.bean;

public class Trade {

    private String id;
    private String type;
    private String nick_name;
    private String zxjs;
    private String zxb;
    private String time;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getZxjs() {
        return zxjs;
    }

    public String getZxb() {
        return zxb;
    }

    public String getTime() {
        return time;
    }
}
