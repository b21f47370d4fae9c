/*
 * Walks the settings screen through its account-safety entries, the privacy page title and logout,
 * then checks that account safety asks for a login once the token is gone.
 */
package com.telravo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telravo.R;
import com.telravo.auth.ui.ChangePayPasswordActivity;
import com.telravo.auth.ui.ChangePhoneNumActivity;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.splash.ui.SplashActivity;
import com.telravo.ui.WebViewActivity;
import com.telravo.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingActivityTest extends MeTest {

    @Test
    public void opensAccountSafetyAndLogsOut() throws Exception {
        SettingActivity a = open(openCentre(AMING), R.id.tv_setting, SettingActivity.class);
        AccountSafeActivity safe = open(a, R.id.tv_account_safe, AccountSafeActivity.class);
        open(safe, R.id.tv_modify_password, ChangePayPasswordActivity.class);
        open(safe, R.id.tv_modify_phone, ChangePhoneNumActivity.class);
        // The privacy page is opened and its title is read from the built activity.
        assertEquals("隐私协议", text(open(a, R.id.tv_privacy, WebViewActivity.class), R.id.title));

        click(a.findViewById(R.id.btn_logout));
        Intent splash = shadowOf(a).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Logout restarts at the splash screen in a new, cleared task and finishes the settings
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        assertTrue(a.isFinishing());
        // The token is cleared, and the next screen depends on that.
        assertNull(SpUtil.getToken());

        // account safety once logged out asks for the login first
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The new instance has no token, so the tap starts LoginActivity instead of
        // AccountSafeActivity.
        click(again.findViewById(R.id.tv_account_safe));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
