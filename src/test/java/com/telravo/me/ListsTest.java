/*
 * Checks the paged lists of the personal centre: the coupon tabs with load-more, refresh and the
 * barcode dialog, and the order and publication lists tab by tab. tab selects a tab and waits for
 * its fragment view and refresh layout to come to rest. pull starts a load-more or a refresh and
 * waits the same way. ids reads the loaded entries' ids, so page contents can be compared in
 * order.
 */
package com.telravo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telravo.R;
import com.telravo.me.bean.CouponEntity;
import com.telravo.me.bean.OrderEntity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListsTest extends MeTest {

    /** The page of the tab, selected as a tap on the tab does, once its first page arrived. */
    private static View tab(Activity a, int index) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(index).select();
        FragmentPagerAdapter pager = (FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter();
        // The pager creates the fragment's view only when it builds the page, so the test waits
        // for it before looking up the layout.
        until(() -> pager.getItem(index).getView() != null);
        // Two seconds of clock time let the first page request and the refresh animation run
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SmartRefreshLayout layout = pager.getItem(index).getView().findViewById(R.id.refreshLayout);
        // The None state means loading is over and the adapter holds the first page.
        until(() -> layout.getState() == RefreshState.None);
        return pager.getItem(index).getView();
    }

    private static List<String> ids(View page) {
        List<String> ids = new ArrayList<>();
        for (Object o : adapter(page).getData()) {
            // Entries of both list types are read here. Any other type fails the cast to
            // OrderEntity.
            ids.add(o instanceof CouponEntity ? ((CouponEntity) o).getId() : ((OrderEntity) o).getId());
        }
        return ids;
    }

    /** Pulls up (or down) and waits until the answer was shown and the layout is at rest. */
    private static void pull(View page, boolean more) {
        SmartRefreshLayout layout = page.findViewById(R.id.refreshLayout);
        // autoLoadMore and autoRefresh return false when the layout does not start, so the
        // assertion catches a pull that never began.
        assertTrue(more ? layout.autoLoadMore() : layout.autoRefresh());
        until(() -> layout.getState() == RefreshState.None);
    }

    @Test
    public void couponsPageWithoutRepeatsAndShowTheirBarcodes() throws Exception {
        CouponListActivity a = open(openCentre(AMING), R.id.coupon_layout, CouponListActivity.class);
        View unused = tab(a, 0);
        // The first page holds four coupons, highest id first, and one pull up appends 502 after
        // them.
        assertEquals(Arrays.asList("506", "505", "504", "503"), ids(unused));
        pull(unused, true);
        assertEquals(Arrays.asList("506", "505", "504", "503", "502"), ids(unused));
        // pulling up again past the end adds nothing
        pull(unused, true);
        // After two more pulls the count stays at 5 and the empty view stays hidden.
        pull(unused, true);
        assertEquals(5, ids(unused).size());
        assertEquals(View.GONE, unused.findViewById(R.id.tv_empty).getVisibility());
        // A pull down replaces the list with the first page again, four entries.
        pull(unused, false);
        assertEquals(Arrays.asList("506", "505", "504", "503"), ids(unused));
        assertEquals("8.5折", text(row(unused, 0, R.id.tv_coupon)));
        assertEquals("小李火锅", text(row(unused, 0, R.id.tv_address)));
        assertEquals(View.GONE, row(unused, 0, R.id.iv_coupon_state).getVisibility());

        click(row(unused, 0, R.id.item_layout));
        // The barcode dialog is tagged with the coupon's code, and that tag is how it is found
        // here.
        DialogFragment barcode = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ZK0000050101");
        assertNotNull(((BitmapDrawable) ((ImageView) barcode.getView().findViewById(R.id.iv_barcode)).getDrawable()).getBitmap());
        click(barcode.getView().findViewById(R.id.iv_close));

        // Tab 1 holds only coupon 501, and its row shows the state icon that tab 0's rows hide.
        View used = tab(a, 1);
        assertEquals(Arrays.asList("501"), ids(used));
        assertEquals(View.VISIBLE, row(used, 0, R.id.iv_coupon_state).getVisibility());
    }

    @Test
    public void ordersAndPublicationsByTab() throws Exception {
        PersonalCenterActivity centre = openCentre(AMING);
        OrderListActivity orders = open(centre, R.id.tv_my_order, OrderListActivity.class);
        View all = tab(orders, 0);
        assertEquals(4, ids(all).size());
        for (int i = 0; i < 4; i++) {
            // Four load-more pulls bring the list from 4 to 10 entries.
            pull(all, true);
        }
        List<String> ids = ids(all);
        assertEquals(10, ids.size());
        // Ids must fall strictly from row to row, so the pages join in descending order with no
        // repeats.
        for (int i = 1; i < ids.size(); i++) {
            assertTrue(ids.toString(), Long.parseLong(ids.get(i)) < Long.parseLong(ids.get(i - 1)));
        }
        View coupons = tab(orders, 1);
        assertEquals(4, ids(coupons).size());
        assertEquals("折扣券", text(row(coupons, 3, R.id.tv_label)));
        assertEquals("支付10众享币", text(row(coupons, 0, R.id.tv_info)));
        assertEquals("货源", text(row(tab(orders, 2), 1, R.id.tv_label)));

        // The publications list is the same activity, opened from another entry.
        OrderListActivity published = open(centre, R.id.tv_my_public, OrderListActivity.class);
        View mine = tab(published, 0);
        assertEquals(2, ids(mine).size());
        assertEquals("同城", text(row(mine, 0, R.id.tv_label)));
        // The publications list's second tab is empty.
        assertEquals(0, ids(tab(published, 1)).size());
    }
}
