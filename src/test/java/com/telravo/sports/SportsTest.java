/*
 * Tests of the 运动 tab in MainActivity and the screens it leads to: step and sweat display, the
 * ranking, nearby and friends lists, a user's week chart, the energy dialog's exchange and
 * upgrade, the daily sign-in and the upgrade's sweat and pay-password rules. openSportsTab()
 * prepares the step service binding and the location permissions before creating the activity,
 * then clicks the bottom bar entry. list() forces a pager page's RecyclerView through measure and
 * layout so its rows exist in the test, and page() gathers the visible texts of that page.
 * clickAndWaitForToast() clears old toasts first, so each wait sees only the toast its own click
 * caused.
 */
package com.telravo.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.github.mikephil.charting.data.LineDataSet;
import com.telravo.AppTest;
import com.telravo.R;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.auth.ui.SetPayPasswordActivity;
import com.telravo.me.adapter.TabFragmentPagerAdapter;
import com.telravo.sports.ui.MyMarkerView;
import com.telravo.sports.ui.SportDetailActivity;
import com.telravo.sports.ui.SportUpgradeLevelActivity;
import com.telravo.trade.ui.PayFragment;
import com.telravo.trade.ui.PublishTradeActivity;
import com.telravo.ui.MainActivity;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.HttpUrl;

public class SportsTest extends AppTest {

    private static MainActivity openSportsTab() {
        return openSportsTab(Robolectric.buildActivity(MainActivity.class), true);
    }

    /** MainActivity on its 运动 tab, as the user opens it from the bottom bar; laid out once its window shows. */
    private static MainActivity openSportsTab(ActivityController<MainActivity> c, boolean shown) {
        // The binding has to be registered before the activity is created, so that the tab's bind
        // request finds the service's binder.
        Application app = RuntimeEnvironment.getApplication();
        // the platform binds the app to its step service (Robolectric starts no service itself)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With shown set, setup() also makes the window visible; otherwise the lifecycle stops
        // after resume, and the caller calls visible() later.
        MainActivity main = (shown ? c.setup() : c.create().start().postCreate(null).resume()).get();
        main.findViewById(R.id.navigation_sports).performClick();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** One of the three list pages (排名, 附近, 我的朋友), laid out. */
    private static RecyclerView list(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Takes the page fragment from the pager's adapter and finds its list inside that
        // fragment's view.
        RecyclerView list = ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
        // An exact 1080×4000 size lays out the list with enough height for its rows to bind, even
        // when no window is showing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The texts a list page shows. */
    private static List<String> page(MainActivity main, int index) {
        List<String> texts = new ArrayList<>();
        collect(list(main, index), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only VISIBLE TextViews count, and in depth-first order, so ranking.get(1) below is the
        // second visible text of the page.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition makes leaf views skip the loop, and the cast
        // runs only for groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void clickAndWaitForToast(View view) {
        // Without the reset a toast from an earlier step would end the wait at once.
        ShadowToast.reset();
        view.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void sportsTabShowsStepsSweatAndListsCollectsSweatAndFollowsTheLocation() throws Exception {
        login("13800000001");
        MainActivity main = openSportsTab();
        idleUntil(() -> text(main, R.id.step_count).equals("8600"));
        assertEquals("180", text(main, R.id.energy));
        idleUntil(() -> ((ImageView) main.findViewById(R.id.image)).getDrawable() != null);
        // Two sweat bubbles wait to be collected.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.sweat_fl)).getChildCount());
        List<String> ranking = page(main, 0);
        assertEquals("周周", ranking.get(1));
        assertTrue(ranking.contains("我"));
        assertEquals("我的朋友", ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).getText());
        assertTrue(page(main, 2).contains("小李火锅"));

        clickAndWaitForToast(main.findViewById(R.id.get));
        assertEquals("收集汗水成功", ShadowToast.getTextOfLatestToast());
        // Collecting the two bubbles raises energy from 180 to 220 and removes them.
        idleUntil(() -> text(main, R.id.energy).equals("220"));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.sweat_fl)).getChildCount());
        clickAndWaitForToast(main.findViewById(R.id.get));
        assertEquals("暂无可收集的汗水", ShadowToast.getTextOfLatestToast());

        // The nearby list lacks 跑跑 until a location near that user is reported.
        assertFalse(page(main, 1).contains("跑跑"));
        Location chongqing = new Location(LocationManager.GPS_PROVIDER);
        chongqing.setLongitude(106.57);
        chongqing.setLatitude(29.56);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(chongqing);
        idleUntil(() -> page(main, 1).contains("跑跑"));
    }

    @Test
    public void rowOpensTheUsersWeekChartOnceLoggedIn() throws Exception {
        MainActivity main = openSportsTab();
        idleUntil(() -> page(main, 0).contains("周周"));
        list(main, 0).getChildAt(0).performClick();
        // Without a session the row opens the login screen instead of the detail.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("13800000003");
        list(main, 0).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SportDetailActivity detail = Robolectric.buildActivity(SportDetailActivity.class, intent).setup().get();
        idleUntil(() -> ((TextView) detail.findViewById(R.id.name)).getText().toString().equals("周周"));
        assertEquals("成都市 高新区", ((TextView) detail.findViewById(R.id.city)).getText().toString());
        assertEquals("15000", ((TextView) detail.findViewById(R.id.step_count)).getText().toString());
        LineChart chart = detail.findViewById(R.id.chart);
        LineDataSet week = (LineDataSet) chart.getData().getDataSetByIndex(0);
        // One entry per day of the week, the last (index 6) being today's 15000 steps.
        assertEquals(7, week.mValues.size());
        assertEquals(15000f, week.mValues.get(6).getY(), 0);
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        // The x axis labels index 6 with today's date as MM-dd, so the expected label is computed
        // at run time.
        assertEquals(today, chart.getXAxis().getValueFormatter().getFormattedValue(6));

        // touching the last day shows its steps in the marker
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, chart.getWidth() - 1, 10, 0));
        // Drawing the chart draws the marker for the selected entry, which fills its text.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("15000步", ((TextView) ((MyMarkerView) chart.getMarker()).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void energyOpensTheExchangeAndTheUpgradeWhichTakesThePayPassword() throws Exception {
        login("13800000003");
        MainActivity main = openSportsTab();
        idleUntil(() -> text(main, R.id.energy).equals("900"));
        main.findViewById(R.id.energy_fl).performClick();
        shadowOf(main.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.exchange_stone).performClick();
        Intent exchange = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishTradeActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals(500f, exchange.getFloatExtra(PublishTradeActivity.TAG_STONE_COUNT, 0), 0);
        assertEquals(300f, exchange.getFloatExtra(PublishTradeActivity.TAG_COIN_COUNT, 0), 0);

        // Lets the main looper finish the previous step before the energy dialog is opened a
        // second time.
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(R.id.energy_fl).performClick();
        shadowOf(main.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_level).performClick();
        SportUpgradeLevelActivity upgrade = Robolectric.buildActivity(SportUpgradeLevelActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(() -> ((TextView) upgrade.findViewById(R.id.text)).getText().toString().equals("金牌会员"));
        // tv_hanshui shows the upgrade's cost; paying 800 of the 900 leaves the 100 checked at the
        // end.
        assertEquals("800", ((TextView) upgrade.findViewById(R.id.tv_hanshui)).getText().toString());
        EditText password = payPassword(upgrade);
        // Records the URLs sent from here on, so the check below can confirm the pay password is
        // not carried in the upgrade request's URL.
        List<HttpUrl> sent = recordRequests();
        ShadowToast.reset();
        password.setText("111111");
        // Entering six digits submits without a button; a wrong password shows a toast and the
        // upgrade goes on waiting.
        idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("123456");
        idleUntil(upgrade::isFinishing);
        assertEquals("4", SERVER.user("13800000003").get("level").getAsString());
        assertNotInUrl(sent, "myexchangelevel", "paypwd");
        assertEquals(100, SERVER.user("13800000003").get("hanshui").getAsInt());
    }

    @Test
    public void sweatShowsOnceTheTabIsLaidOutThoughItsFirstAnswerCameBefore() throws Exception {
        login("13800000001");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = openSportsTab(c, false);
        idleUntil(() -> text(main, R.id.energy).equals("180"));
        // The first answer, with its sweat, came before the window showed; making it visible now
        // lays the tab out.
        c.visible();
        // the next answer, the same sweat, comes when the device moves
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLongitude(104.07);
        moved.setLatitude(30.66);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
        // The answer that follows the move, with the same sweat, draws the two bubbles now that
        // the tab is laid out.
        idleUntil(() -> ((ViewGroup) main.findViewById(R.id.sweat_fl)).getChildCount() == 2);
    }

    /** Confirms the upgrade and returns the pay password field it asks with. */
    private static EditText payPassword(SportUpgradeLevelActivity upgrade) {
        upgrade.findViewById(R.id.confirm).performClick();
        // Runs the main looper so that the pay fragment shown by the confirm click is attached and
        // can be found by its tag.
        shadowOf(upgrade.getMainLooper()).idle();
        return ((PayFragment) upgrade.getSupportFragmentManager().findFragmentByTag("Pay")).getView().findViewById(R.id.pay_pwd);
    }

    @Test
    public void signInOnlyOnceADay() throws Exception {
        login("13800000001");
        MainActivity main = openSportsTab();
        idleUntil(() -> text(main, R.id.energy).equals("180"));
        clickAndWaitForToast(main.findViewById(R.id.mark));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // Lets the first sign-in finish on the main looper before the second click.
        shadowOf(main.getMainLooper()).idle();
        clickAndWaitForToast(main.findViewById(R.id.mark));
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());
        // Only the first sign-in pays out: 180 + 10 = 190.
        assertEquals(190, SERVER.user("13800000001").get("hanshui").getAsInt());
    }

    @Test
    public void upgradeNeedsEnoughSweatAndAPayPassword() throws Exception {
        login("13800000001");
        // A plain Activity stands as caller, so the static startActivity() can be used and its
        // Intent read back from the caller's shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SportUpgradeLevelActivity.startActivity(caller);
        SportUpgradeLevelActivity upgrade = Robolectric.buildActivity(SportUpgradeLevelActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idleUntil(() -> ((TextView) upgrade.findViewById(R.id.tv_hanshui)).getText().toString().equals("400"));
        ShadowToast.reset();
        payPassword(upgrade).setText("123456");
        // This account has 180 sweat against the 400 needed, so the upgrade is refused and the
        // level and sweat below stay as they were.
        idleUntil(() -> "汗水不足，升级需要400汗水".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(upgrade.isFinishing());
        assertEquals("2", SERVER.user("13800000001").get("level").getAsString());
        assertEquals(180, SERVER.user("13800000001").get("hanshui").getAsInt());

        // without a pay password the user is sent to set one
        login("13800000004");
        SportUpgradeLevelActivity.startActivity(caller);
        SportUpgradeLevelActivity noPassword = Robolectric.buildActivity(SportUpgradeLevelActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idleUntil(() -> ((TextView) noPassword.findViewById(R.id.tv_hanshui)).getText().toString().equals("100"));
        // Confirming opens the set-pay-password screen instead of the pay password field.
        noPassword.findViewById(R.id.confirm).performClick();
        assertEquals(SetPayPasswordActivity.class.getName(), shadowOf(noPassword).getNextStartedActivity().getComponent().getClassName());
    }
}
