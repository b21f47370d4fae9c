/*
 * Exercises the recharge and cash-out screen reached from the trade centre's header. The pay
 * method must be picked before confirming, and coins typed are converted to money. A recharge
 * raises the zxb balance and opens a success result screen. A cash-out above the balance shows the
 * server's message and a failure screen, while the same screen stays open and a smaller amount
 * then succeeds. recordRequests captures the URLs sent so the test can check that no pay password
 * is sent.
 */
package com.telravo.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.telravo.R;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RechargeAndCashTradeActivityTest extends TradeTestBase {

    /**
     * Idles the main looper after the click, so toasts, dialogs and started activities are in
     * place for the next assertion.
     */
    private static void click(RechargeAndCashTradeActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pay-method picker and submits its only entry. */
    private static void pickPayMethod(RechargeAndCashTradeActivity screen) {
        click(screen, R.id.pay_method_ll);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rechargesAndCashesOutThenShowsTheResult() throws Exception {
        TradeCenterActivity center = openCenter("13800000001");
        // Recording starts after the centre has loaded, so only this screen's requests are
        // captured.
        List<HttpUrl> sent = recordRequests();
        header(center).findViewById(R.id.to_recharge_and_cash).performClick();
        RechargeAndCashTradeActivity screen = next(center, RechargeAndCashTradeActivity.class);
        assertEquals("500.0", screen.coinCount.getText().toString());
        assertEquals("兑换方式", screen.payTitle.getText().toString());
        click(screen, R.id.confirm);
        // Confirming before picking a method only shows a toast.
        assertEquals("请选择兑换方式", ShadowToast.getTextOfLatestToast());
        pickPayMethod(screen);
        assertEquals("微信支付", screen.payMethod.getText().toString());
        screen.inputMoney.setText("0100");
        // 100 coins typed as "0100" come to a money value of 10.
        assertEquals("10", screen.money.getText().toString());
        click(screen, R.id.confirm);
        idleUntil(screen::isFinishing);
        // The balance goes from 500 to 600.
        assertEquals(600, SERVER.user("13800000001").get("zxb").getAsDouble(), 0);
        assertNotInUrl(sent, "exchangezxbbuy", "paypwd");
        // The centre refreshes its coin count after the recharge.
        idleUntil(() -> "600".equals(center.coinCount.getText().toString()));
        // The result screen is started by the recharge screen, not by the centre.
        RechargeAndCashTradeResultActivity result = next(screen, RechargeAndCashTradeResultActivity.class);
        assertEquals("充值成功", result.resultTitle.getText().toString());
        assertEquals("100", result.coinCount.getText().toString());
        assertEquals("10", result.number.getText().toString());
        result.findViewById(R.id.finish).performClick();
        assertTrue(result.isFinishing());

        // cash-out of more than the balance: the server's message and the failure screen
        header(center).findViewById(R.id.to_recharge_and_cash).performClick();
        screen = next(center, RechargeAndCashTradeActivity.class);
        assertEquals("600.0", screen.coinCount.getText().toString());
        click(screen, R.id.cash);
        // The cash tab changes the picker's title, and a method must be picked again.
        assertEquals("提现到", screen.payTitle.getText().toString());
        pickPayMethod(screen);
        screen.inputMoney.setText("9000");
        click(screen, R.id.confirm);
        // A final copy of the screen is made, since the lambdas below cannot capture the
        // reassigned variable.
        RechargeAndCashTradeActivity cash = screen;
        // 9000 coins is more than the 600 held, so the server refuses the cash-out.
        idleUntil(() -> "众享币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        result = next(cash, RechargeAndCashTradeResultActivity.class);
        assertEquals("充值失败", result.resultTitle.getText().toString());
        assertEquals(View.VISIBLE, result.failLl.getVisibility());
        // The failed cash-out leaves the balance at 600.
        assertEquals(600, SERVER.user("13800000001").get("zxb").getAsDouble(), 0);

        // The cash screen did not finish after the failure, so it is reused for 200 coins, leaving
        // 600 − 200 = 400.
        screen.inputMoney.setText("200");
        click(screen, R.id.confirm);
        idleUntil(cash::isFinishing);
        assertEquals(400, SERVER.user("13800000001").get("zxb").getAsDouble(), 0);
    }
}
