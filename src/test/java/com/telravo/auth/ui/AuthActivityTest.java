/*
 * Drives the verification hub against SERVER to check how its rows react to the real-name state.
 * With nothing submitted, the real-name and store rows read 未认证. The driver row only raises a
 * CustomDialog asking for real name first, while the real-name and bank-card rows open their
 * screens. After a real-name submission, the gated rows stay blocked until SERVER approves it and
 * an AuthEvent makes the hub reload. The driver, info and store rows then open their screens
 * without any further prompt.
 */
package com.telravo.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.telravo.R;
import com.telravo.auth.AuthAppTest;
import com.telravo.auth.event.AuthEvent;
import com.telravo.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AuthActivityTest extends AuthAppTest {

    @Test
    public void showsStatusesAndOpensRealNameAndBankCard() throws Exception {
        login(PHONE);
        AuthActivity hub = openHub("未认证");
        assertEquals("未认证", text(hub, R.id.tv_store_status));
        click(hub, R.id.tv_driver_status);
        // getLatestDialog gives the most recently shown dialog, which here is the hub's gate
        // prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先提交实名认证，再进行其他认证", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Confirming the prompt only closes it; the later null check shows the driver row queued
        // no screen.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(hub).getNextStartedActivity());

        click(hub, R.id.tv_auth_real_name_status);
        assertEquals(AuthRealNameActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(hub, R.id.tv_bank_card_status);
        assertEquals(AuthBankCardActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gateOpensOnlyOnApprovedRealName() throws Exception {
        login(PHONE);
        call("mysmrz?token=" + com.telravo.util.SpUtil.getToken() + "&name=张三&phone=" + PHONE
                + "&sfz=11010519491231002X&sfzFront=a&sfzBack=b");
        AuthActivity hub = openHub("审核中");
        click(hub, R.id.tv_auth_real_name_status);
        // While review is pending, tapping the real-name and info rows starts no screen and shows
        // a single CustomDialog between them.
        click(hub, R.id.tv_info_status);
        assertEquals(1, prompts());
        assertNull(shadowOf(hub).getNextStartedActivity());

        SERVER.review(PHONE, "smrz", 1);
        // Posting AuthEvent makes the hub read the statuses again, so the approval shows up as
        // 已认证.
        EventBus.getDefault().post(new AuthEvent());
        idleUntil(() -> "已认证".equals(text(hub, R.id.tv_auth_real_name_status)));
        click(hub, R.id.tv_driver_status);
        assertEquals(AuthDriverActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(hub, R.id.tv_info_status);
        assertEquals(AuthInfoActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(hub, R.id.tv_store_status);
        assertEquals(AuthStoreActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // The count is still one, so once real name is approved none of the gated rows raises a
        // prompt.
        assertEquals(1, prompts());
    }

    /**
     * Counts only CustomDialog instances among every dialog shown during the test, ignoring other
     * dialog types.
     */
    private static long prompts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomDialog).count();
    }
}
