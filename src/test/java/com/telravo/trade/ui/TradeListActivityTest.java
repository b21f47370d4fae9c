package com.telravo.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.telravo.R;
import com.telravo.trade.event.TradeExchangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class TradeListActivityTest extends TradeTestBase {

    private TradeListActivity list;

    /** Runs the refresh layout's animation, then waits for the list to hold n rows. */
    private void expectRows(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> list.mRecyclerView.getAdapter().getItemCount() == n);
    }

    /** Opens the picker the view shows, ticks the item and submits (or cancels). */
    private void pick(int viewId, int item, boolean submit) {
        list.findViewById(viewId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(submit ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the list from the trade centre's 更多, as the user does. */
    private void openList() throws Exception {
        TradeCenterActivity center = openCenter("13800000001");
        header(center).findViewById(R.id.more).performClick();
        list = next(center, TradeListActivity.class);
    }

    @Test
    public void pagesFiltersAndSortsOffers() throws Exception {
        openList();
        // 出售, newest first, four a page
        expectRows(4);
        assertEquals("出售  小李火锅", text(row(list.mRecyclerView, 0), R.id.trade_title));
        atRest(list.mSmartRefreshLayout);
        list.mSmartRefreshLayout.autoLoadMore();
        expectRows(6);
        // past the end: the list stays, and the next page asked is the same
        atRest(list.mSmartRefreshLayout);
        list.mSmartRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> !list.mSmartRefreshLayout.isLoading());
        assertEquals(6, list.mRecyclerView.getAdapter().getItemCount());

        // a cancelled picker changes nothing
        pick(R.id.order_ll, 1, false);
        assertEquals("发布时间倒序", list.tvOrder.getText().toString());
        pick(R.id.order_ll, 1, true);
        expectRows(4);
        assertEquals("发布时间正序", list.tvOrder.getText().toString());
        assertEquals("众享晶石 20  ⇄  众享币 25", text(row(list.mRecyclerView, 0), R.id.trade_amount));

        pick(R.id.trade_type_ll, 1, true);
        expectRows(3);
        assertEquals("求购", list.tradeType.getText().toString());
        assertEquals("求购  北京老王", text(row(list.mRecyclerView, 0), R.id.trade_title));
        row(list.mRecyclerView, 2).findViewById(R.id.trade).performClick();
        assertEquals("18", shadowOf(list).getNextStartedActivity().getStringExtra("exchangeId"));
    }

    @Test
    public void aLoadMoreThatAReloadOvertookIsDropped() throws Exception {
        openList();
        expectRows(4);
        atRest(list.mSmartRefreshLayout);
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        list.mSmartRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // page 2 is asked for, then an exchange reloads the list from page 1 before page 2 is shown
        io.triggerActions();
        EventBus.getDefault().post(new TradeExchangeEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.mRecyclerView.getAdapter().getItemCount());
        io.triggerActions();
        expectRows(4);
    }
}
