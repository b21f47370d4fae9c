/*
 * Trade centre summary: the user's picture, nick_name, introduce and level, the three my_acount_
 * values as strings, a notice, and fabuList of Trade rows of the kind TradeCenterAdapter displays.
 */
package com.telravo.trade.bean;

import java.util.List;

public class TradeCenter {

    private String picture;
    private String nick_name;
    private String introduce;
    private String level;
    private String my_acount_zxb;
    private String my_acount_zxjs;
    private String my_acount_zxq;
    private String notice;
    /**
     * Returned as held, so a null here reaches whoever reads it.
     */
    private List<Trade> fabuList;

    public String getPicture() {
        return picture;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLevel() {
        return level;
    }

    public String getMy_acount_zxb() {
        return my_acount_zxb;
    }

    public String getMy_acount_zxjs() {
        return my_acount_zxjs;
    }

    public String getMy_acount_zxq() {
        return my_acount_zxq;
    }

    public String getNotice() {
        return notice;
    }

    public List<Trade> getFabuList() {
        return fabuList;
    }
}
