/*
 * Holds five integer status flags parsed from JSON, each using the 0 to 3 scheme of the class
 * comment; Gson fills the private fields by name.
 */
package com.telravo.auth.bean;

/**
 * 认证状态：0 未认证，1 已认证，2 审核中，3 认证失败
 */
public class AuthBean {
    private int is_smrz;
    private int is_yhkrz;
    private int is_jsyrz;
    private int is_xxbrz;
    private int is_sjrz;

    public int getIs_smrz() {
        return is_smrz;
    }

    public int getIs_yhkrz() {
        return is_yhkrz;
    }

    public int getIs_jsyrz() {
        return is_jsyrz;
    }

    public int getIs_xxbrz() {
        return is_xxbrz;
    }

    public int getIs_sjrz() {
        return is_sjrz;
    }
}
