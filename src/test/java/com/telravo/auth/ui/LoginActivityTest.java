/*
 * Exercises the SMS login screen. A full login opens the agreement page, refuses a code request
 * without a phone, and requests a kind-1 code, which disables the button behind a countdown. It
 * then logs in with that code and the agreement ticked, after which the user appears in Config,
 * the saved JSON, the local database and SERVER's verification index. Another test walks the
 * checks in order (phone format, missing code, code format, agreement) before SERVER rejects a
 * wrong code. A stored login makes the screen skip straight to main.
 */
package com.telravo.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.AuthAppTest;
import com.telravo.common.db.AppDatabase;
import com.telravo.ui.MainActivity;
import com.telravo.ui.WebViewActivity;
import com.telravo.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

public class LoginActivityTest extends AuthAppTest {

    @Test
    public void logsInWithSmsCodeAndOpensMain() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.agreement1);
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.get_sms_code);
        assertEquals("请输入手机号码", latestToast());

        type(activity, R.id.phone_num, PHONE);
        click(activity, R.id.get_sms_code);
        TextView getCode = activity.findViewById(R.id.get_sms_code);
        idleUntil(() -> "59s之后重发".equals(getCode.getText().toString()));
        assertFalse(getCode.isEnabled());
        type(activity, R.id.sms_code, SERVER.smsCode(PHONE, 1));
        ((CheckBox) activity.findViewById(R.id.agree_agreement_ck)).setChecked(true);
        click(activity, R.id.login);
        idleUntil(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, Config.sUserBean.getPhone());
        assertTrue(SpUtil.getUserBeanJson().contains(PHONE));
        // A fresh account starts with is_smrz 0 on SERVER's verification index.
        assertEquals(0, call("myrenzhengindex?token=" + SpUtil.getToken()).get("is_smrz").getAsInt());
        // The DAO query runs on the io scheduler with a five-second timeout, so a missing row
        // fails the test instead of blocking forever; blockingFirst takes the first emitted user.
        assertEquals(PHONE, AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().getUserBean()
                .subscribeOn(Schedulers.io()).timeout(5, TimeUnit.SECONDS).blockingFirst().getPhone());
    }

    @Test
    public void checksInputAndRefusesAWrongCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.phone_num, "1390000");
        click(activity, R.id.login);
        assertEquals("请输入正确的手机号", latestToast());
        type(activity, R.id.phone_num, PHONE);
        click(activity, R.id.login);
        assertEquals("请输入短信验证码", latestToast());
        // A three-digit code is refused before the agreement is even checked.
        type(activity, R.id.sms_code, "123");
        click(activity, R.id.login);
        assertEquals("请输入正确的短信验证码", latestToast());

        click(activity, R.id.get_sms_code);
        idleUntil(() -> SERVER.smsCode(PHONE, 1) != null);
        String code = SERVER.smsCode(PHONE, 1);
        // Picks whichever of 0000 and 1111 differs from the sent code, so the entry is surely
        // wrong; e.g. a sent 0000 makes it type 1111.
        type(activity, R.id.sms_code, code.equals("0000") ? "1111" : "0000");
        click(activity, R.id.login);
        assertEquals("请同意相关协议", latestToast());
        ((CheckBox) activity.findViewById(R.id.agree_agreement_ck)).setChecked(true);
        click(activity, R.id.login);
        idleUntil(() -> "验证码错误".equals(latestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goesStraightToMainWhenLoggedIn() throws Exception {
        login(PHONE);
        // Clearing the in-memory user makes the screen rebuild it from storage, which the last
        // assertion checks.
        Config.sUserBean = null;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, Config.sUserBean.getPhone());
    }
}
