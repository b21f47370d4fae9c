/*
 * Holds the data returned by getTradeExchangeData, with a getter and setter for each field. The
 * fields are a type, a title, three pairs of zxjs and zxb counts (plain, now_ and after_
 * prefixed), and the is_set_pay_password value kept as a String.
 */
package com.telravo.trade.bean;

public class TradeExchange {

    private String type;
    private String title;
    /**
     * The int counts start at 0 until a setter or the response parser assigns them.
     */
    private int zxjs;
    private int zxb;
    private int now_zxjs;
    private int now_zxb;
    private int after_zxjs;
    private int after_zxb;
    /**
     * Stored as text rather than as a boolean, so callers must compare its string value.
     */
    private String is_set_pay_password;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getZxjs() {
        return zxjs;
    }

    public void setZxjs(int zxjs) {
        this.zxjs = zxjs;
    }

    public int getZxb() {
        return zxb;
    }

    public void setZxb(int zxb) {
        this.zxb = zxb;
    }

    public int getNow_zxjs() {
        return now_zxjs;
    }

    public void setNow_zxjs(int now_zxjs) {
        this.now_zxjs = now_zxjs;
    }

    public int getNow_zxb() {
        return now_zxb;
    }

    public void setNow_zxb(int now_zxb) {
        this.now_zxb = now_zxb;
    }

    public int getAfter_zxjs() {
        return after_zxjs;
    }

    public void setAfter_zxjs(int after_zxjs) {
        this.after_zxjs = after_zxjs;
    }

    public int getAfter_zxb() {
        return after_zxb;
    }

    public void setAfter_zxb(int after_zxb) {
        this.after_zxb = after_zxb;
    }

    public String getIs_set_pay_password() {
        return is_set_pay_password;
    }

    public void setIs_set_pay_password(String is_set_pay_password) {
        this.is_set_pay_password = is_set_pay_password;
    }
}
