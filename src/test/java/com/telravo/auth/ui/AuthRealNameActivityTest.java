/*
 * Fills the real-name form opened from the hub. The phone field comes prefilled with the logged-in
 * number, and name and ID alone are refused until the front ID photo is picked. After both photos,
 * the screen finishes and SERVER holds the name, the ID and the uploaded photos under smrz. The
 * hub row then switches to 审核中.
 */
package com.telravo.auth.ui;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.telravo.R;
import com.telravo.auth.AuthAppTest;

import org.junit.Test;

import java.io.File;

public class AuthRealNameActivityTest extends AuthAppTest {

    @Test
    public void submitsNameIdAndBothPhotos() throws Exception {
        login(PHONE);
        AuthActivity hub = openHub("未认证");
        AuthRealNameActivity activity = openFrom(hub, R.id.tv_auth_real_name_status, AuthRealNameActivity.class);
        assertEquals(PHONE, text(activity, R.id.et_phone));
        type(activity, R.id.et_name, "张三");
        type(activity, R.id.et_id, "11010519491231002X");
        click(activity, R.id.btn_submit);
        assertEquals("请选择身份证正面照片", latestToast());

        File front = picture();
        File back = picture();
        pickPicture(activity, activity.findViewById(R.id.iv_id_positive), front);
        pickPicture(activity, activity.findViewById(R.id.iv_id_negative), back);
        click(activity, R.id.btn_submit);
        idleUntil(activity::isFinishing);
        assertEquals("请求成功", latestToast());

        // sfzFront and sfzBack are the upload keys that assertUploaded fetches back and compares
        // with the picked files.
        JsonObject sent = SERVER.user(PHONE).getAsJsonObject("submitted").getAsJsonObject("smrz");
        assertEquals("张三", sent.get("name").getAsString());
        assertEquals("11010519491231002X", sent.get("sfz").getAsString());
        assertUploaded(sent.get("sfzFront").getAsString(), front);
        assertUploaded(sent.get("sfzBack").getAsString(), back);
        idleUntil(() -> "审核中".equals(text(hub, R.id.tv_auth_real_name_status)));
    }
}
