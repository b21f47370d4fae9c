/*
 * Drives the two pay password screens against SERVER, which keeps each user's current pay
 * password. The forgot link on the change screen opens the set screen, which rejects a mismatched
 * confirmation and, once the entries match, closes itself and the change screen. The change screen
 * refuses a short old password itself. SERVER rejects a wrong old password or an unknown token and
 * leaves the stored password unchanged. recordRequests captures the URLs sent, and assertNotInUrl
 * is given each request's endpoint and password parameter name.
 */
package com.telravo.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telravo.R;
import com.telravo.auth.AuthAppTest;
import com.telravo.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * Setting the pay password with an SMS code (type 2) and changing it with the old one.
 */
public class PayPasswordActivitiesTest extends AuthAppTest {

    @Test
    public void setsPayPasswordFromTheForgotLink() throws Exception {
        login(PHONE);
        ChangePayPasswordActivity change = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        // Recording starts before the set screen opens, so every request it sends is captured.
        List<HttpUrl> sent = recordRequests();
        SetPayPasswordActivity activity = openFrom(change, R.id.forget_old_pay_password, SetPayPasswordActivity.class);
        type(activity, R.id.phone_num, PHONE);
        click(activity, R.id.get_sms_code);
        TextView getCode = activity.findViewById(R.id.get_sms_code);
        idleUntil(() -> "59s之后重发".equals(getCode.getText().toString()));
        type(activity, R.id.sms_code, SERVER.smsCode(PHONE, 2));
        type(activity, R.id.pay_password, "123456");
        type(activity, R.id.pay_password_confirm, "654321");
        click(activity, R.id.confirm);
        assertEquals("输入的支付密码不一致", latestToast());

        type(activity, R.id.pay_password_confirm, "123456");
        click(activity, R.id.confirm);
        idleUntil(activity::isFinishing);
        assertTrue(change.isFinishing());
        assertEquals("123456", SERVER.user(PHONE).get("payPassword").getAsString());
        assertNotInUrl(sent, "mypaypwd", "paypwd1");
    }

    @Test
    public void changesPayPassword() throws Exception {
        ChangePayPasswordActivity activity = withPayPassword();
        List<HttpUrl> sent = recordRequests();
        // Five digits are refused by the screen with a toast before any request is made.
        type(activity, R.id.old_pay_password, "12345");
        click(activity, R.id.confirm);
        assertEquals("请输入正确的旧支付密码", latestToast());

        type(activity, R.id.old_pay_password, "123456");
        type(activity, R.id.pay_password, "654321");
        type(activity, R.id.pay_password_confirm, "654321");
        click(activity, R.id.confirm);
        idleUntil(activity::isFinishing);
        assertEquals("654321", SERVER.user(PHONE).get("payPassword").getAsString());
        assertNotInUrl(sent, "myupdatepaypwd", "olePaypwd");
    }

    @Test
    public void refusesAWrongOldPasswordAndAnUnknownToken() throws Exception {
        ChangePayPasswordActivity activity = withPayPassword();
        type(activity, R.id.old_pay_password, "111111");
        type(activity, R.id.pay_password, "654321");
        type(activity, R.id.pay_password_confirm, "654321");
        click(activity, R.id.confirm);
        idleUntil(() -> "旧支付密码错误".equals(latestToast()));

        // Even with the correct old password, a token SERVER does not know makes the request fail,
        // so the last assertion shows neither attempt changed the password.
        SpUtil.saveToken("unknown");
        type(activity, R.id.old_pay_password, "123456");
        click(activity, R.id.confirm);
        idleUntil(() -> "请先登录".equals(latestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("123456", SERVER.user(PHONE).get("payPassword").getAsString());
    }

    /**
     * Sets 123456 as pay password through the API directly: requests a kind-2 code, sends it with
     * matching paypwd1 and paypwd2, and only then opens the change screen.
     */
    private static ChangePayPasswordActivity withPayPassword() throws Exception {
        login(PHONE);
        call("mygetphonecode?type=2&phone=" + PHONE);
        call("mypaypwd?token=" + SpUtil.getToken() + "&phone=" + PHONE + "&code=" + SERVER.smsCode(PHONE, 2)
                + "&paypwd1=123456&paypwd2=123456");
        return Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
    }
}
