/*
 * Walks the bank-card form opened from the hub. Submitting with only a card number is refused with
 * a toast asking for the bank. With the bank name and both card photos added, the form finishes
 * and SERVER holds the fields under yhkrz, with each photo uploaded byte for byte. Meanwhile the
 * hub row moves to 审核中.
 */
package com.telravo.auth.ui;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.telravo.R;
import com.telravo.auth.AuthAppTest;

import org.junit.Test;

import java.io.File;

public class AuthBankCardActivityTest extends AuthAppTest {

    @Test
    public void submitsBankAndCardWithBothPhotos() throws Exception {
        login(PHONE);
        AuthActivity hub = openHub("未认证");
        AuthBankCardActivity activity = openFrom(hub, R.id.tv_bank_card_status, AuthBankCardActivity.class);
        type(activity, R.id.et_bank_card_no, "6222020200112233445");
        click(activity, R.id.btn_submit);
        assertEquals("请输入开户银行", latestToast());

        type(activity, R.id.et_bank_name, "工商银行");
        File front = picture();
        File back = picture();
        pickPicture(activity, activity.findViewById(R.id.iv_bank_card_positive), front);
        pickPicture(activity, activity.findViewById(R.id.iv_bank_card_negative), back);
        click(activity, R.id.btn_submit);
        idleUntil(activity::isFinishing);
        assertEquals("请求成功", latestToast());

        // SERVER records each submission under the user's submitted object, keyed by the request
        // kind; yhfront and yhBack hold the keys under which the photos were uploaded.
        JsonObject sent = SERVER.user(PHONE).getAsJsonObject("submitted").getAsJsonObject("yhkrz");
        assertEquals("工商银行", sent.get("khyh").getAsString());
        assertEquals("6222020200112233445", sent.get("yhkh").getAsString());
        assertUploaded(sent.get("yhfront").getAsString(), front);
        assertUploaded(sent.get("yhBack").getAsString(), back);
        idleUntil(() -> "审核中".equals(text(hub, R.id.tv_bank_card_status)));
    }
}
