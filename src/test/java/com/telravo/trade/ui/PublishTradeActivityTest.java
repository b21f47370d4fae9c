/*
 * Publishes trade offers from the trade centre's publish screen on both tabs: giving 众享晶石 for 众享币,
 * and giving 众享币 for 众享晶石. It checks validation toasts, the live price total, and that each new
 * offer tops the reloaded centre list. open and publish run the main looper after each click, so
 * the next screen or toast is ready to inspect.
 */
package com.telravo.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.telravo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PublishTradeActivityTest extends TradeTestBase {

    /**
     * right_ll is the centre's publish button. The started activity is taken only after the looper
     * has idled.
     */
    private static PublishTradeActivity open(TradeCenterActivity center) {
        center.findViewById(R.id.right_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(center, PublishTradeActivity.class);
    }

    private static void publish(PublishTradeActivity publish) {
        publish.publish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishesOnBothTabs() throws Exception {
        TradeCenterActivity center = openCenter("13800000001");
        PublishTradeActivity publish = open(center);
        // The stone balance of 300 is shown as a float, "300.0".
        assertEquals("300.0", publish.tradeStoneCount.getText().toString());
        publish(publish);
        assertEquals("请同意相关协议", ShadowToast.getTextOfLatestToast());
        publish.agreeAgreementCk.setChecked(true);
        publish.tradeStoneOutCount.setText("400");
        publish(publish);
        // 400 exceeds the 300 stones held, so the toast quotes the limit.
        assertEquals("输入付出的众享晶石数量不能超过300.0", ShadowToast.getTextOfLatestToast());

        // sell 40 众享晶石 for 1.5 众享币 each
        publish.tradeStoneOutCount.setText("040");
        publish.tradeStoneInCount.setText("1.5");
        // The field strips the leading zero, turning "040" into "40".
        assertEquals("40", publish.tradeStoneOutCount.getText().toString());
        // The total is the count times the unit price, 40 × 1.5 = 60.00, shown with two decimals.
        assertEquals("60.00", publish.tradeCoinPre.getText().toString());
        publish(publish);
        idleUntil(publish::isFinishing);
        // PublishEvent reloads the centre: the new offer comes first
        idleUntil(() -> "出售  阿明".equals(text(row(center.mRecyclerView, 1), R.id.trade_title)));
        assertEquals("众享晶石 40  ⇄  众享币 1.5", text(row(center.mRecyclerView, 1), R.id.trade_amount));

        // the other tab: give 100 众享币, want 90 众享晶石
        publish = open(center);
        // Switching to the coin tab hides the stone inputs and shows the coin ones. The agreement
        // box must be ticked again on this fresh screen.
        publish.tradeCoin.performClick();
        assertEquals(View.GONE, publish.tradeStoneLl.getVisibility());
        assertEquals(View.VISIBLE, publish.tradeCoinLl.getVisibility());
        publish.agreeAgreementCk.setChecked(true);
        publish.tradeCoinOutCount.setText("100");
        publish.tradeCoinInCount.setText("90");
        publish(publish);
        idleUntil(publish::isFinishing);
        idleUntil(() -> "求购  阿明".equals(text(row(center.mRecyclerView, 1), R.id.trade_title)));
        // The buy offer lists the stones wanted, 90, and the coins given, 100.
        assertEquals("众享晶石 90  ⇄  众享币 100", text(row(center.mRecyclerView, 1), R.id.trade_amount));
    }
}
