/*
 * Takes an existing trade offer from the trade centre. The exchange screen shows the before and
 * after balances. The "Pay" dialog then asks for the password: a wrong entry changes nothing on
 * the server, and the right one moves both balances for taker and owner, then the centre reloads.
 * A user without a pay password is sent to set one instead.
 */
package com.telravo.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telravo.R;
import com.telravo.auth.ui.SetPayPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.HttpUrl;

public class TradeExchangeActivityTest extends TradeTestBase {

    /** Opens the offer at the centre's row and waits until it shows. */
    private static TradeExchangeActivity open(TradeCenterActivity center, int row) {
        row(center.mRecyclerView, row).findViewById(R.id.trade).performClick();
        TradeExchangeActivity exchange = next(center, TradeExchangeActivity.class);
        // The offer loads asynchronously, and a non-empty type label marks it as bound.
        idleUntil(() -> exchange.type.getText().length() > 0);
        return exchange;
    }

    @Test
    public void takesAnOfferWithThePayPassword() throws Exception {
        TradeCenterActivity center = openCenter("13800000001");
        TradeExchangeActivity exchange = open(center, 1);
        // Recording starts after the offer loaded, so only the exchange's own requests are
        // checked.
        List<HttpUrl> sent = recordRequests();
        // 小李火锅 sells 50 众享晶石 for 60 众享币; 阿明 holds 300 晶石 and 500 币
        assertEquals("出售", exchange.type.getText().toString());
        assertEquals("50", exchange.leftMoney.getText().toString());
        assertEquals("60", exchange.rightMoney.getText().toString());
        assertEquals("300", exchange.stoneCount.getText().toString());
        // Taking the offer adds 50 stones to the 300 held, giving 350.
        assertEquals("350", exchange.afterStoneCount.getText().toString());
        assertEquals("500", exchange.coinCount.getText().toString());
        // It costs 60 of the 500 coins, leaving 440.
        assertEquals("440", exchange.afterCoinCount.getText().toString());

        exchange.findViewById(R.id.publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The password prompt is the PayFragment added under the "Pay" tag. Its Dialog is read to
        // reach the views.
        Dialog pay = ((PayFragment) exchange.getSupportFragmentManager().findFragmentByTag("Pay")).getDialog();
        assertEquals("请输入兑换密码", text(pay.getWindow().getDecorView(), R.id.pay_title));
        // The dialog repeats the offered stone amount, 50.
        assertEquals("50", text(pay.getWindow().getDecorView(), R.id.pay_content));
        EditText pwd = pay.findViewById(R.id.pay_pwd);

        // a wrong password: the server's message, the dialog stays, nothing moves
        pwd.setText("111111");
        idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isShowing());
        assertEquals(500, SERVER.user("13800000001").get("zxb").getAsDouble(), 0);
        // The owner, 13800000002, still holds 120 stones after the rejected password.
        assertEquals(120, SERVER.user("13800000002").get("zxjs").getAsDouble(), 0);

        pwd.setText("123456");
        idleUntil(exchange::isFinishing);
        assertFalse(pay.isShowing());
        // The confirm request does not carry the password in its URL.
        assertNotInUrl(sent, "exchangeconfirm", "payPassword");
        JsonObject taker = SERVER.user("13800000001");
        JsonObject owner = SERVER.user("13800000002");
        assertEquals(440, taker.get("zxb").getAsDouble(), 0);
        assertEquals(350, taker.get("zxjs").getAsDouble(), 0);
        assertEquals(860, owner.get("zxb").getAsDouble(), 0);
        // The owner's coins end at 860, and its stones fall from 120 by 50 to 70.
        assertEquals(70, owner.get("zxjs").getAsDouble(), 0);
        // TradeExchangeEvent reloads the centre: new balances, the offer gone
        idleUntil(() -> "440".equals(center.coinCount.getText().toString()));
        assertEquals("350", center.stoneCount.getText().toString());
        // The taken offer is gone, so the next open offer moves up to row 1.
        assertEquals("求购  老张货运", text(row(center.mRecyclerView, 1), R.id.trade_title));
    }

    @Test
    public void withoutAPayPasswordOpensSettingIt() throws Exception {
        // User 13800000004 has no pay password, so confirming opens the setup screen instead of
        // the dialog.
        TradeExchangeActivity exchange = open(openCenter("13800000004"), 1);
        exchange.findViewById(R.id.publish).performClick();
        assertEquals(SetPayPasswordActivity.class.getName(),
                shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
    }
}
