/*
 * Tests the full listing screen reached from the tab's more link: its type tabs, ad, paging,
 * search and charging. openMore hands each test a list whose first page has arrived and whose
 * loading dialog is gone, so later taps and counts do not race a pending request.
 */
package com.telravo.cities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CitiesListActivityTest extends CitiesTest {

    static CitiesListActivity openMore() {
        MainActivity host = startTab().get();
        click(host.findViewById(R.id.tv_more));
        CitiesListActivity list = open(CitiesListActivity.class, host);
        // Waiting for the loading dialog to close as well as for rows keeps the next load-more or
        // tab switch from overlapping the first request.
        idleUntil(() -> count(list) > 0 && !busy(list));
        return list;
    }

    static int count(CitiesListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static String title(CitiesListActivity list, int position) {
        return text(row(list, R.id.recyclerView, position, R.id.tv_title));
    }

    @Test
    public void listHasSmallTypeTabsAdSearchAndLoadMore() {
        CitiesListActivity list = openMore();
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("全部 出租 出售", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_ad).getVisibility());
        assertEquals(3, count(list));

        atRest(list.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more appends one row to the first page of three.
        idleUntil(() -> count(list) == 4);
        assertEquals("青羊区临街商铺出租", title(list, 3));

        tabs.getTabAt(2).select();
        idleUntil(() -> count(list) == 1);
        assertEquals("高新区三室两厅出售", title(list, 0));

        tabs.getTabAt(0).select();
        // Going back to the first tab reloads from the first page, so the row added by load-more
        // is gone again.
        idleUntil(() -> count(list) == 3);
        EditText search = list.findViewById(R.id.et_search);
        search.setText("单间");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search term narrows the rows down to the single row 武侯区单间出租.
        idleUntil(() -> count(list) == 1 && "武侯区单间出租".equals(title(list, 0)));
    }

    @Test
    public void listingIsChargedOnceEvenWhenTappedAgain() throws Exception {
        login("13800000004");
        CitiesListActivity list = openMore();
        for (int i = 0; i < 2; i++) {
            click(row(list, R.id.recyclerView, 0, R.id.item_layout));
            answerPay(list, true);
            idleUntil(() -> "支付成功".equals(latestToast()));
            open(CitiesDetailActivity.class, list);
            // Clearing the toasts makes the next round wait for a fresh success toast instead of
            // matching this round's.
            ShadowToast.reset();
        }
        // Both rounds confirm payment, so this balance is what tells a single charge from two.
        assertEquals(3, SERVER.user("13800000004").get("zxq").getAsInt());
    }

    @Test
    public void publishedListingIsFoundByTheDefaultTab() throws Exception {
        login("13800000001");
        // Empty fabu_id, samlltype and pictures are sent as they are, and the listing must still
        // come first under the default 全部 tab.
        call("tongchengfabu?token=" + Config.sUserBean.getToken() + "&fabu_id=&bigtype=房屋租售&samlltype=&title=整租一居室"
                + "&introduce=近公园&lianxiren_name=王&lianxiren_phone=13800000001&pictures=");
        CitiesListActivity list = openMore();
        assertEquals("全部", ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(0).getText());
        assertEquals("整租一居室", title(list, 0));
    }
}
