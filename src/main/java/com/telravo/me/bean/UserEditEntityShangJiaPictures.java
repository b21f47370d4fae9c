/*
 * Read-only pair parsed from JSON; either string is null if the JSON omits it.
 */
package com.telravo.me.bean;

/**
 * 店铺图片：地址与七牛key
 */
public class UserEditEntityShangJiaPictures {
    private String pictureUrl;
    private String pictureKey;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPictureKey() {
        return pictureKey;
    }
}
