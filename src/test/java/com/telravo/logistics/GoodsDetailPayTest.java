/*
 * Robolectric tests for taking a freight order from the goods detail screen and paying for it.
 * detail opens the detail for a wuliuId and waits for its summary. take opens the pay dialog,
 * checks the amount, types the quantity and confirms. One test goes from a refused empty quantity
 * to a paid order, then through the success screen back to a detail that shows the contact. The
 * other asks for more than the load holds, stops the detail mid-request and lands on the failure
 * screen. Both use login, call and SERVER from the base classes.
 */
package com.telravo.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.telravo.R;
import com.telravo.logistics.ui.GoodsDetailActivity;
import com.telravo.pay.PayDialogFragment;
import com.telravo.pay.PayFailActivity;
import com.telravo.pay.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailPayTest extends LogisticsTestBase {

    /**
     * The id travels as a String extra named wuliuId. Waiting for a non-empty summary ensures the
     * detail's data has arrived before anything is asserted.
     */
    private static ActivityController<GoodsDetailActivity> detail(String id) {
        ActivityController<GoodsDetailActivity> c = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("wuliuId", id)).setup();
        idleUntil(() -> text(c.get(), R.id.tv_summary).length() > 0);
        return c;
    }

    /** Opens the pay dialog from the detail, types the quantity and confirms. */
    private static void take(GoodsDetailActivity d, String quantity) {
        click(d, R.id.tv_pay);
        PayDialogFragment pay = (PayDialogFragment) d.getSupportFragmentManager().findFragmentByTag("PayDialogFragment");
        View v = pay.getView();
        // The dialog must show 3 in tv_amount before any quantity is typed.
        assertEquals("3", ((android.widget.TextView) v.findViewById(R.id.tv_amount)).getText().toString());
        ((EditText) v.findViewById(R.id.huowushuliang)).setText(quantity);
        v.findViewById(R.id.btn_confirm_pay).performClick();
        // Runs the main looper's queued tasks, so the confirm click's work has run when take
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takeAnOrderThenTheDetailShowsTheContact() throws Exception {
        login("13800000001");
        GoodsDetailActivity d = detail("107").get();
        assertEquals("成都到重庆整车建材", text(d, R.id.tv_summary));
        assertEquals("高栏", text(d, R.id.tv_car_type));
        assertEquals("138****0003", text(d, R.id.tv_phone_num));
        assertEquals(View.VISIBLE, d.findViewById(R.id.bottom_ll).getVisibility());

        // An empty quantity is refused with a toast and the dialog stays open, so the dialog is
        // dismissed by hand before the second try.
        take(d, "");
        assertEquals("请输入接单数量", ShadowToast.getTextOfLatestToast());
        ((PayDialogFragment) d.getSupportFragmentManager().findFragmentByTag("PayDialogFragment")).dismiss();
        take(d, "2");
        // The pay result arrives later, so the test polls with peek, which leaves the intent in
        // place for next to take.
        idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        PaySuccessActivity ok = next(d, PaySuccessActivity.class);
        click(ok, R.id.show_contact);
        GoodsDetailActivity shown = next(ok, GoodsDetailActivity.class);
        idleUntil(() -> text(shown, R.id.tv_phone_num).equals("13800000003"));
        // After taking 2, the counts read 2/ and 18, so the load holds 20 in all.
        assertEquals("2/", text(shown, R.id.tv_accepted_count));
        assertEquals("18", text(shown, R.id.tv_unaccepted_count));
        // Once the contact is shown, the bottom bar is gone.
        assertEquals(View.GONE, shown.findViewById(R.id.bottom_ll).getVisibility());
        // zxq falls from 10 to 7, the same 3 the dialog showed.
        assertEquals(7.0, SERVER.user("13800000001").get("zxq").getAsDouble(), 0.001);
    }

    @Test
    public void takingMoreThanIsLeftFailsAndOffersTheTradeCentre() throws Exception {
        login("13800000001");
        ActivityController<GoodsDetailActivity> c = detail("107");
        GoodsDetailActivity d = c.get();
        // 21 is more than the 20 this load holds (2 taken plus 18 left in the other test).
        take(d, "21");
        // the user leaves the app before the answer comes
        c.pause().saveInstanceState(new Bundle()).stop();
        // The failure screen must still start even though the detail is stopped with its state
        // saved.
        idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        PayFailActivity fail = next(d, PayFailActivity.class);
        // The refused order changes nothing: the server still counts 0 taken, and zxq stays at 10.
        assertEquals("0", call("wuliudetail?wuliuId=107").get("buy_huowuShuliang").getAsString());
        assertEquals(10.0, SERVER.user("13800000001").get("zxq").getAsDouble(), 0.001);
        click(fail, R.id.btn_exchange);
        // started here gives the short class name relative to the package, as the logistics base
        // defines it.
        assertEquals(".trade.ui.TradeCenterActivity", started(fail));
        // Choosing the exchange also finishes the failure screen.
        assertTrue(fail.isFinishing());
    }
}
