/*
 * Drives the 同城 tab of MainActivity through the helpers of CitiesTest, against SERVER's data and a
 * preset Config.sLocationEvent. A test either opens the tab unstarted with openTab and starts it
 * later, or uses startTab, which already waits for the first rows. Clicks on rows go through row,
 * which lays the list out first so that its view holders exist. Login and balance live on SERVER
 * and in Config, so a test sets them before the tab reads them.
 */
package com.telravo.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.telravo.Config;
import com.telravo.R;
import com.telravo.ui.MainActivity;
import com.telravo.auth.ui.AuthActivity;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.main.event.LocationEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CitiesFragmentTest extends CitiesTest {

    @Test
    public void tabShowsNoteCityMenuAndNewestListingsAndRefreshes() throws Exception {
        login("13800000001");
        Config.sLocationEvent = new LocationEvent(106.55, 29.56, "重庆市", "重庆市", "渝中区", "解放碑");
        ActivityController<MainActivity> controller = openTab();
        MainActivity host = controller.get();
        // The tab is set up but not started, so its data has not loaded yet and publishing answers
        // with a toast instead of opening a screen.
        click(host.findViewById(R.id.btn_publish));
        assertEquals("数据暂未加载，请下拉下加载数据", latestToast());
        start(controller);

        // The label drops the trailing 市 from the city of the location event, so 重庆市 is shown as
        // 重庆.
        idleUntil(() -> "重庆".equals(text(host.findViewById(R.id.tv_location))));
        assertEquals("同城信息每日更新，查看联系方式需支付2众享券。", text(host.findViewById(R.id.tv_message)));
        // The category menu has six entries, and position 1 is the house category that the next
        // test also taps.
        assertEquals(6, ((RecyclerView) host.findViewById(R.id.menuRecyclerView)).getAdapter().getItemCount());
        assertEquals("房屋租售", text(row(host, R.id.menuRecyclerView, 1, R.id.tv_menu)));
        assertEquals("锦江区两室一厅出租", text(row(host, R.id.recyclerView, 0, R.id.tv_title)));
        assertEquals("锦江区 春熙路88号", text(row(host, R.id.recyclerView, 0, R.id.tv_address)));
        assertEquals("2800元", text(row(host, R.id.recyclerView, 0, R.id.tv_info_3)));

        // Publishes a listing through SERVER while the tab is already showing, so only a refresh
        // can bring it into the newest list.
        call("tongchengfabu?token=" + Config.sUserBean.getToken() + "&bigtype=二手物品&title=旧书转让&introduce=一箱&lianxiren_name=张&lianxiren_phone=13800000003");
        atRest(host.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh, the just-published listing must be first, ahead of the one asserted
        // at position 0 before it.
        idleUntil(() -> "旧书转让".equals(text(row(host, R.id.recyclerView, 0, R.id.tv_title))));
    }

    @Test
    public void categoryNeedsLoginAndOpensItsListAsMoreDoes() throws Exception {
        MainActivity host = startTab().get();
        // Tapping a category while logged out starts LoginActivity instead of the list.
        click(row(host, R.id.menuRecyclerView, 1, R.id.ll_item));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The login takes effect on the same host, and the tab is not restarted before the second
        // tap.
        login("13800000001");
        click(row(host, R.id.menuRecyclerView, 1, R.id.ll_item));
        CitiesListActivity list = open(CitiesListActivity.class, host);
        assertEquals("房屋租售", barTitle(list));
        // The more link starts its screen with 房屋租售 as the param_type extra.
        click(host.findViewById(R.id.tv_more));
        assertEquals("房屋租售", shadowOf(host).getNextStartedActivity().getStringExtra("param_type"));
    }

    @Test
    public void unpaidListingAsksToPayThenShowsDetailPaidOneOpensAtOnce() throws Exception {
        login("13800000005");
        MainActivity host = startTab().get();
        // Row 0 opens the pay dialog, and cancelling it starts nothing and leaves the balance at
        // 3.
        click(row(host, R.id.recyclerView, 0, R.id.item_layout));
        answerPay(host, false);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(3, SERVER.user("13800000005").get("zxq").getAsInt());

        click(row(host, R.id.recyclerView, 0, R.id.item_layout));
        // Confirming spends 2 of the 3 units, so a success toast shows and the detail page carries
        // row 0's title, contact phone and price.
        answerPay(host, true);
        idleUntil(() -> "支付成功".equals(latestToast()));
        CitiesDetailActivity detail = open(CitiesDetailActivity.class, host);
        assertEquals("锦江区两室一厅出租", barTitle(detail));
        String url = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        String page = page(url);
        assertTrue(page, page.contains("锦江区两室一厅出租") && page.contains("13800000002") && page.contains("2800元"));

        // Only 1 unit is left after the first charge, which is less than the 2 asked, so row 1
        // gets the not-enough toast and nothing starts.
        click(row(host, R.id.recyclerView, 1, R.id.item_layout));
        answerPay(host, true);
        idleUntil(() -> "众享券不足，请先兑换".equals(latestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());

        // Row 2 opens its detail directly, without any pay dialog to answer.
        click(row(host, R.id.recyclerView, 2, R.id.item_layout));
        assertEquals("高新区三室两厅出售", barTitle(open(CitiesDetailActivity.class, host)));
    }

    @Test
    public void publishNeedsLoginAndRealName() throws Exception {
        MainActivity host = startTab().get();
        click(host.findViewById(R.id.btn_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        login("13800000004");
        // A fresh tab is started after login so that its first load reflects the new session.
        MainActivity again = startTab().get();
        click(again.findViewById(R.id.btn_publish));
        assertEquals("您还未进行实名认证，请先进行实名认证", latestToast());
        assertEquals(AuthActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        SERVER.reset(); // the session has ended: the tab's data says not logged in
        MainActivity ended = startTab().get();
        click(ended.findViewById(R.id.btn_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(ended).getNextStartedActivity().getComponent().getClassName());
    }
}
