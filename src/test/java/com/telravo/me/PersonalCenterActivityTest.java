/*
 * Checks the personal centre screen against the test server: the summary figures and badges, the
 * activity each entry starts, where the real-name badge leads for each review state, the invite
 * link and QR dialogs, and the reload on a RefreshEvent. Each test opens the centre, taps a view
 * and reads the intent that was started. Review states are set on the server through SERVER.review
 * before the centre is reopened or the event is posted.
 */
package com.telravo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.telravo.R;
import com.telravo.auth.ui.AuthActivity;
import com.telravo.auth.ui.AuthFailActivity;
import com.telravo.auth.ui.AuthIngActivity;
import com.telravo.me.event.RefreshEvent;
import com.telravo.sports.ui.SportUpgradeLevelActivity;
import com.telravo.trade.ui.RechargeAndCashTradeActivity;
import com.telravo.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonalCenterActivityTest extends MeTest {

    /**
     * Only inspects the started intent and does not build the target activity, unlike open.
     */
    private static void assertOpens(PersonalCenterActivity a, int id, Class<?> cls) {
        click(a.findViewById(id));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void showsSummaryAndOpensEachEntry() throws Exception {
        // a token from an earlier session: the server refuses it, a new login and a refresh load the summary
        SpUtil.saveToken("expired");
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        until(() -> "请先登录".equals(latestToast()));
        login(AMING);
        // The activity stays alive across the login, so this event reloads the same instance.
        EventBus.getDefault().post(new RefreshEvent());
        until(() -> "阿明".equals(text(a, R.id.tv_name)));

        // Each summary field shows the server's number as plain text, without units.
        assertEquals("500", text(a, R.id.tv_zxb));
        assertEquals("300", text(a, R.id.tv_zxjs));
        assertEquals("10", text(a, R.id.tv_zxq));
        assertEquals("180", text(a, R.id.tv_hanshui));
        assertEquals("5", text(a, R.id.tv_zhekouquan));
        assertEquals("驾驶员已认证", text(a, R.id.tv_driver_auth));
        assertEquals("实名已认证", text(a, R.id.tv_name_auth));
        assertEquals("白银会员", text(a, R.id.tv_member));
        // tv_my_store_ll stays hidden for this account.
        assertEquals(View.GONE, a.findViewById(R.id.tv_my_store_ll).getVisibility());

        assertOpens(a, R.id.iv_avatar, UserEditActivity.class);
        assertOpens(a, R.id.coupon_layout, CouponListActivity.class);
        assertOpens(a, R.id.tv_member_upgrade, SportUpgradeLevelActivity.class);
        assertOpens(a, R.id.tv_setting, SettingActivity.class);
        assertOpens(a, R.id.tv_recommend, RecommendActivity.class);
        assertOpens(a, R.id.tv_my_order, OrderListActivity.class);
        click(a.findViewById(R.id.tv_my_public));
        // The publications entry opens the same OrderListActivity, told apart by its params_type
        // extra. The default of -1 makes the check fail if the extra is missing.
        assertEquals(OrderListActivity.Type.TYPE_PUBLIC, shadowOf(a).getNextStartedActivity().getIntExtra("params_type", -1));
        click(a.findViewById(R.id.tv_charge));
        Intent recharge = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeAndCashTradeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen receives the coin balance as a float extra, the same 500 shown in
        // tv_zxb.
        assertEquals(500f, recharge.getFloatExtra(RechargeAndCashTradeActivity.TAG_COIN_COUNT, 0f), 0f);
    }

    @Test
    public void realNameBadgeOpensTheScreenOfItsReview() throws Exception {
        String zhou = "13800000005";
        PersonalCenterActivity a = openCentre(zhou);
        // This account's real-name review is pending, so the badge opens the in-review screen.
        assertEquals("实名认证中", text(a, R.id.tv_name_auth));
        assertOpens(a, R.id.name_auth_layout, AuthIngActivity.class);

        SERVER.review(zhou, "smrz", 3);
        // After smrz is set to 3, a newly opened centre sends the same badge to the failure
        // screen, whose clickHere link leads back to AuthActivity.
        AuthFailActivity fail = open(openCentre(zhou), R.id.name_auth_layout, AuthFailActivity.class);
        click(fail.findViewById(R.id.clickHere));
        assertEquals(AuthActivity.class.getName(), shadowOf(fail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsInviteLinkAndQrCode() throws Exception {
        PersonalCenterActivity a = openCentre(AMING);
        // The link is the server base with any trailing slash removed, so joining it to the path
        // gives no double slash.
        String link = SERVER.baseUrl().replaceAll("/$", "") + "/page/invite/YQ1001";
        click(a.findViewById(R.id.tv_my_invite_link));
        // The label dialog is tagged with the link itself.
        DialogFragment label = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(link);
        assertEquals(link, text(label.getView().findViewById(R.id.iv_label)));
        click(label.getView().findViewById(R.id.iv_close));
        // Closing the dialog removes its fragment from the manager.
        assertNull(a.getSupportFragmentManager().findFragmentByTag(link));

        click(a.findViewById(R.id.tv_my_barcode));
        DialogFragment qr = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("skm:1001");
        assertNotNull(((BitmapDrawable) ((ImageView) qr.getView().findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());
    }

    @Test
    public void refreshEventReloadsTheInfoDepartmentStatus() throws Exception {
        login("13800000006");
        // Submits the documents first, so the centre opens showing the pending badge.
        call("mywuliuxxbrz?token=" + SpUtil.getToken() + "&yyzzPhoto=a&jyxkzPhoto=b&gsPhoto=c");
        PersonalCenterActivity a = openCentre("13800000006");
        assertEquals("信息部认证中", text(a, R.id.tv_driver_auth));
        assertEquals("普通会员", text(a, R.id.tv_member));

        SERVER.review("13800000006", "xxbrz", 1);
        // After xxbrz is set to 1 on the server, the posted event makes the open screen reload,
        // and the test waits for the new badge.
        EventBus.getDefault().post(new RefreshEvent());
        until(() -> "信息部已认证".equals(text(a, R.id.tv_driver_auth)));
    }
}
