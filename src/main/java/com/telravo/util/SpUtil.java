/*
 * Stores and reads the user token and a JSON string of the user bean as plain strings in the
 * default MMKV instance, each under its own fixed key.
 */
package com.telravo.util;

import com.tencent.mmkv.MMKV;

public class SpUtil {

    static MMKV kv = MMKV.defaultMMKV();
    static String KEY_TOKEN = "user_token";
    static String KEY_USER_BEAN_JSON = "user_bean_json";

    public static String getToken() {
        return kv.decodeString(KEY_TOKEN);
    }

    public static boolean saveToken(String token) {
        return kv.encode(KEY_TOKEN, token);
    }

    public static String getUserBeanJson() {
        return kv.decodeString(KEY_USER_BEAN_JSON);
    }

    public static boolean saveUserBeanJson(String userBeanJson) {
        return kv.encode(KEY_USER_BEAN_JSON, userBeanJson);
    }
}
