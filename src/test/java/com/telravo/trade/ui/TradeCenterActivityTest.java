/*
 * Checks the trade centre in two states. As a guest it shows the server's login message and its
 * buttons open nothing. As user 13800000001 it shows name, level and balances, the notice, and the
 * newest offers. From there it opens an offer's exchange, the full list, recharge and publish,
 * passing the current balances on to those screens.
 */
package com.telravo.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.telravo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TradeCenterActivityTest extends TradeTestBase {

    @Test
    public void showsBalancesLevelAndOffersAndOpensItsScreens() throws Exception {
        // not logged in: the server's message, and nothing to open
        TradeCenterActivity guest = Robolectric.buildActivity(TradeCenterActivity.class).setup().get();
        idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Both publish and recharge stay inert for a guest, which the empty started-activity queue
        // confirms.
        guest.findViewById(R.id.right_ll).performClick();
        header(guest).findViewById(R.id.to_recharge_and_cash).performClick();
        assertNull(shadowOf(guest).getNextStartedActivity());

        TradeCenterActivity center = openCenter("13800000001");
        assertEquals("阿明", center.userTitle.getText().toString());
        assertEquals("白银会员", center.userLevel.getText().toString());
        assertEquals("500", center.coinCount.getText().toString());
        assertEquals("300", center.stoneCount.getText().toString());
        assertEquals("10", center.ticketCount.getText().toString());
        assertEquals("平台公告：挂单成交后众享币与众享晶石即时到账。", center.tradeCenterTopMsg.getText().toString());
        // the header and the five newest open offers, newest first
        assertEquals(6, center.mRecyclerView.getAdapter().getItemCount());
        assertEquals("出售  小李火锅", text(row(center.mRecyclerView, 1), R.id.trade_title));
        assertEquals("众享晶石 50  ⇄  众享币 60", text(row(center.mRecyclerView, 1), R.id.trade_amount));

        row(center.mRecyclerView, 2).findViewById(R.id.trade).performClick();
        // The offer at row 2 passes its id to the exchange screen.
        assertEquals("18", shadowOf(center).getNextStartedActivity().getStringExtra("exchangeId"));
        header(center).findViewById(R.id.more).performClick();
        next(center, TradeListActivity.class);
        header(center).findViewById(R.id.to_recharge_and_cash).performClick();
        // The recharge and publish screens receive the balances as float fields read from the
        // centre.
        assertEquals(500f, next(center, RechargeAndCashTradeActivity.class).mCurrentCoinCount, 0);
        center.findViewById(R.id.right_ll).performClick();
        PublishTradeActivity publish = next(center, PublishTradeActivity.class);
        assertEquals(300f, publish.mCurrentStoneCount, 0);
        assertEquals(500f, publish.mCurrentCoinCount, 0);
    }
}
