/*
 * Tests the home tab hosted in MainActivity: its sections, city chooser, header shortcuts, scan
 * results, big buttons, freight rows and daily sign-in. Helpers from HomeTestBase open the host,
 * click, read started activities and find the freight rows. Expected texts are read from SERVER
 * through call, so they follow its data rather than values fixed here. Tests that need a user log
 * in partway, and some reopen the host so that the tab loads again for that user.
 */
package com.telravo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.auth.ui.dialog.AuthWarningDialogFragment;
import com.telravo.home.bean.HomeTypeSection;
import com.telravo.home.ui.HomeFragment;
import com.telravo.logistics.ui.GoodsDetailActivity;
import com.telravo.me.PersonalCenterActivity;
import com.telravo.message.ui.MessageCenterActivity;
import com.telravo.qr.QRScanActivity;
import com.telravo.trade.ui.TradeCenterActivity;
import com.telravo.ui.MainActivity;
import com.telravo.util.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab's jobs, on a screen tall enough to lay out every section. */
@Config(qualifiers = "w360dp-h2400dp")
public class HomeFragmentTest extends HomeTestBase {

    private static String first(JsonObject data, String list, String key) {
        // Returns the value of key in the first object of the named array, which gives the first
        // item each section is expected to show.
        return data.getAsJsonArray(list).get(0).getAsJsonObject().get(key).getAsString();
    }

    private static List<Integer> headers(MainActivity main) {
        List<Integer> out = new ArrayList<>();
        // Collects the view type of each header entry in adapter order and skips the item entries
        // between them.
        for (HomeTypeSection s : adapter(main).getData()) {
            if (s.isHeader()) out.add(s.getViewType());
        }
        return out;
    }

    /** Taps scan: the scanner is started for a result. */
    private static Intent scan(MainActivity main) {
        click(main, R.id.scan);
        assertEquals(QRScanActivity.class.getName(), started(main));
        // Returns the intent of the pending result request, which receiveResult needs in order to
        // route a scan result back.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    @Test
    public void startShowsTheHomeTab() throws Exception {
        MainActivity main = openMain();
        assertTrue(tab(main) instanceof HomeFragment);
        assertEquals("成都", ((TextView) main.findViewById(R.id.city_choose)).getText().toString());
        // The headers follow in this order: sports, merchants, logistics, city.
        assertEquals(Arrays.asList(HomeTypeSection.SPORT_TALENT_HEADER_TYPE, HomeTypeSection.MERCHANT_HEADER_TYPE,
                HomeTypeSection.LOGISTICS_HEADER_TYPE, HomeTypeSection.CITY_HEADER_TYPE), headers(main));
        JsonObject data = call("zxshindex?city=成都");
        List<String> shown = texts(main.findViewById(R.id.rclv));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("扫一扫", "消息", "交易", "积分", "我的", "运动", "物流", "商家",
                "同城", first(data, "sports", "title"), first(data, "shangjia", "title"), first(data, "wuliu", "fbzName"),
                first(data, "tongcheng", "title"))));

        // Points need a login, so a logged-out user is sent to LoginActivity.
        click(main, R.id.integral);
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void cityChooserReloadsTheSections() throws Exception {
        MainActivity main = openMain();
        List<HomeTypeSection> before = adapter(main).getData();
        click(main, R.id.city_choose);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请选择当前城市", shadowOf(picker).getTitle());
        assertEquals(Arrays.asList("成都", "重庆", "北京"), Arrays.asList(shadowOf(picker).getItems()));
        // Confirming without a new choice keeps the city, so the sections are not reloaded and the
        // data list stays the same object.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertSame(before, adapter(main).getData());

        click(main, R.id.city_choose);
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking item 1, 重庆, and confirming replaces the data list and the label.
        picker.getListView().setItemChecked(1, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> adapter(main).getData() != before);
        assertEquals("重庆", ((TextView) main.findViewById(R.id.city_choose)).getText().toString());
        idleUntil(() -> true);
        List<String> shown = texts(main.findViewById(R.id.rclv));
        // After the reload, new items appear and an item from the earlier list is gone.
        assertTrue(shown.toString(), shown.contains("山城火锅") && shown.contains("跑跑") && !shown.contains("蜀味小馆"));

        // without the start's city list (its request failed) the label keeps its city
        Field index = MainApplication.class.getDeclaredField("mIndexBean");
        index.setAccessible(true);
        // With mIndexBean cleared, tapping the chooser shows no new dialog, since the latest
        // dialog is still the earlier one.
        index.set(MainApplication.getInstance(), null);
        Dialog shownPicker = ShadowDialog.getLatestDialog();
        click(main, R.id.city_choose);
        assertSame(shownPicker, ShadowDialog.getLatestDialog());
        assertEquals("重庆", ((TextView) main.findViewById(R.id.city_choose)).getText().toString());
    }

    @Test
    public void headerShortcutsAreLoginGatedAndAReceiveCodeOpensTheTradeCentre() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.msg);
        assertEquals(LoginActivity.class.getName(), started(main));

        login("13800000002");
        // The receive code is read for another user, 13800000002, before logging in as
        // 13800000001.
        String code = call("myindexer?token=" + SpUtil.getToken()).get("myskm").getAsString();
        login("13800000001");
        click(main, R.id.msg);
        assertEquals(MessageCenterActivity.class.getName(), started(main));
        click(main, R.id.trade);
        assertEquals(TradeCenterActivity.class.getName(), started(main));
        click(main, R.id.use_center);
        assertEquals(PersonalCenterActivity.class.getName(), started(main));

        // A scan that returns that code opens the trade centre.
        shadowOf(main).receiveResult(scan(main), Activity.RESULT_OK, new Intent().putExtra("qr_result", code));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TradeCenterActivity.class.getName(), started(main));
    }

    @Test
    public void scanResultsOtherThanAReceiveCode() throws Exception {
        String url = "http://example.com/a";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Registering a browser makes the VIEW intent for the URL resolvable, so a URL result can
        // open a chooser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        MainActivity main = openMain();
        login("13800000001");
        String own = call("myindexer?token=" + SpUtil.getToken()).get("myskm").getAsString();
        // Each result pairs with the toast at the same index: abc gives the unrecognised toast,
        // the user's own code and the URL give none, the empty string gives the failure toast, and
        // null is sent as a cancelled result with no data.
        String[] results = {"abc", own, url, "", null};
        String[] toasts = {"无法识别的二维码", null, null, "扫码失败", "扫码取消"};
        for (int i = 0; i < results.length; i++) {
            shadowOf(main).receiveResult(scan(main), results[i] == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    results[i] == null ? null : new Intent().putExtra("qr_result", results[i]));
            String toast = toasts[i];
            if (toast != null) idleUntil(() -> toast.equals(latestToast()));
            else idleUntil(() -> true);
            Intent next = shadowOf(main).getNextStartedActivity();
            // This compares by reference, and only the URL entry may start anything: a chooser
            // titled for browsers that wraps a VIEW of that URL. Every other result, the user's
            // own code among them, starts nothing.
            if (results[i] == url) {
                assertEquals(Intent.ACTION_CHOOSER, next.getAction());
                assertEquals("请选择浏览器", next.getStringExtra(Intent.EXTRA_TITLE));
                assertEquals(url, next.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
            } else {
                assertNull(results[i], next);
            }
        }
    }

    @Test
    public void bigButtonsSwitchTabs() {
        MainActivity main = openMain();
        int[] buttons = {R.id.home_big_btn_sport, R.id.home_big_btn_logistics, R.id.home_big_btn_merchent, R.id.home_big_btn_city};
        int[] tabs = {R.id.navigation_sports, R.id.navigation_logistics, R.id.navigation_store, R.id.navigation_cities};
        String[] pages = {"SportsFragment", "LogisticsFragment", "StoreFragment", "CitiesFragment"};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertEquals(pages[i], tab(main).getClass().getSimpleName());
            assertEquals(tabs[i], ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
            // Going back home before the next button keeps every click on the home tab's view.
            selectTab(main, R.id.navigation_home);
        }
    }

    @Test
    public void freightRowAndCallButtonFollowTheUserStatus() throws Exception {
        MainActivity main = openMain();
        int pos = firstFreight(main);
        // While logged out, both the row and its call button lead to login.
        row(main, pos).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        row(main, pos).findViewById(R.id.call).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));

        login("13800000001");
        // The host is reopened after login so that the tab's rows load for this user.
        main = openMain();
        pos = firstFreight(main);
        String id = "" + adapter(main).getItem(pos).getLogistics().getId();
        row(main, pos).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the freight id as the string extra wuliuId.
        assertEquals(id, detail.getStringExtra("wuliuId"));
        row(main, pos + 1).findViewById(R.id.call).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString()); // this user paid to see the second one's number

        // A third user gets the AuthWarningDialogFragment instead of the detail.
        login("13900000009");
        main = openMain();
        row(main, firstFreight(main)).performClick();
        idleUntil(() -> true);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(AuthWarningDialogFragment.class.getSimpleName()));
    }

    @Test
    public void dailySignIn() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.sign_mark);
        idleUntil(() -> "请先登录".equals(latestToast()));

        login("13800000001");
        // The sweat count before signing is the baseline, and a successful sign-in adds 10 to it.
        int sweat = call("sportindex?token=" + SpUtil.getToken()).get("hanshui").getAsInt();
        click(main, R.id.sign_mark);
        idleUntil(() -> "签到成功".equals(latestToast()));
        assertEquals(sweat + 10, call("sportindex?token=" + SpUtil.getToken()).get("hanshui").getAsInt());
        click(main, R.id.sign_mark);
        // A second sign-in on the same day is refused with a toast.
        idleUntil(() -> "今天已经签到过了，明天再来吧".equals(latestToast()));
    }
}
