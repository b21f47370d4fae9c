/*
 * Moves the logged-in account to a new number. A change without a code is refused; then a code is
 * requested, read from SERVER as kind 3 and entered. Afterwards SERVER keeps the same uid under
 * the new number and drops the old one. Both the real-name form and the saved user JSON carry the
 * new phone.
 */
package com.telravo.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telravo.R;
import com.telravo.auth.AuthAppTest;
import com.telravo.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePhoneNumActivityTest extends AuthAppTest {

    @Test
    public void changesThePhoneWithACodeSentToIt() throws Exception {
        int uid = login(PHONE).getUid();
        String phone = "13900000002";
        ChangePhoneNumActivity activity = Robolectric.buildActivity(ChangePhoneNumActivity.class).setup().get();
        type(activity, R.id.phone_num, phone);
        click(activity, R.id.change);
        assertEquals("请输入短信验证码", latestToast());

        click(activity, R.id.get_sms_code);
        TextView getCode = activity.findViewById(R.id.get_sms_code);
        // The code is read from SERVER only after the button shows its countdown, the sign that
        // the request was sent.
        idleUntil(() -> "59s之后重发".equals(getCode.getText().toString()));
        type(activity, R.id.sms_code, SERVER.smsCode(phone, 3));
        click(activity, R.id.change);
        idleUntil(activity::isFinishing);
        assertEquals(uid, SERVER.user(phone).get("uid").getAsInt());
        assertNull(SERVER.user(PHONE));
        AuthRealNameActivity realName = Robolectric.buildActivity(AuthRealNameActivity.class).setup().get();
        assertEquals(phone, text(realName, R.id.et_phone));
        assertTrue(SpUtil.getUserBeanJson().contains(phone));
    }
}
