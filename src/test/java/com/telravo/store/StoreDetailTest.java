/*
 * Runs the store detail screen against the server's state, following purchases through the coupon
 * rows and the "Pay" password dialog. It checks that the stock count and the user's zxb balance
 * change only after the right password is entered. It also covers these flows: a user without a
 * pay password is sent to set one, a related store reloads the same singleTop screen through a new
 * intent, and an unknown store id closes the screen.
 */
package com.telravo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telravo.R;
import com.telravo.auth.event.SetPayPwdEvent;
import com.telravo.auth.ui.SetPayPasswordActivity;
import com.telravo.store.ui.StoreDetailActivity;
import com.telravo.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StoreDetailTest extends StoreTestBase {

    /**
     * Builds the launch intent the detail screen reads. It carries the store id and the title
     * shown in the header.
     */
    private static Intent intent(String id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("id", id).putExtra("title", title);
    }

    /**
     * Returns null until the buy button has added the dialog under the "Pay" tag, and also after
     * the dialog is removed. Callers therefore null-check it inside their waits.
     */
    private static DialogFragment payFragment(StoreDetailActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Pay");
    }

    /**
     * Reads the text of one TextView inside a list row. The id must name a TextView in that row,
     * or the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void buysACoupon() throws Exception {
        login("13800000001");
        // Store 301 is the one whose coupons sit at adapter positions 2 and 3 below.
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent("301", "小李火锅")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rclv);
        // The related-stores heading is rendered last, so seeing it means the detail data has been
        // bound.
        idleUntil(() -> texts(rv).contains("相关商家推荐"));
        assertTrue(texts(rv).contains("春熙路12号"));
        assertEquals("8.5折优惠券", text(row(rv, 2), R.id.title));
        assertEquals("20", text(row(rv, 2), R.id.yhj_count));

        row(rv, 2).findViewById(R.id.buy).performClick();
        // The fragment's view appears a frame after it is added, so the wait checks both before
        // the password field is touched.
        idleUntil(() -> payFragment(activity) != null && payFragment(activity).getView() != null);
        ((EditText) payFragment(activity).getView().findViewById(R.id.pay_pwd)).setText("123456");
        // Entering six digits submits the purchase on its own, with no confirm button pressed. The
        // stock drops by one, from 20 to 19.
        idleUntil(() -> "19".equals(text(row(rv, 2), R.id.yhj_count)));
        // After a successful purchase the dialog is either gone from the fragment manager or no
        // longer added.
        assertTrue(payFragment(activity) == null || !payFragment(activity).isAdded());
        assertEquals(490, SERVER.user("13800000001").get("zxb").getAsInt());

        // a second coupon on the same screen waits for its own password; a wrong one charges nothing
        assertEquals("15", text(row(rv, 3), R.id.yhj_count));
        row(rv, 3).findViewById(R.id.buy).performClick();
        idleUntil(() -> payFragment(activity) != null && payFragment(activity).getView() != null);
        EditText pwd = payFragment(activity).getView().findViewById(R.id.pay_pwd);
        // Each buy starts with an empty password field, so the previous coupon's "123456" is not
        // reused.
        assertEquals("", pwd.getText().toString());
        assertEquals(490, SERVER.user("13800000001").get("zxb").getAsInt());
        pwd.setText("654321");
        idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(490, SERVER.user("13800000001").get("zxb").getAsInt());
        // Asks the server directly. yhjList entry 1 is the second coupon, at row 3, and its stock
        // is still 15 after the rejected password.
        assertEquals("15", call("shangjiadetail?id=301").getAsJsonArray("yhjList").get(1).getAsJsonObject().get("zhekouquan").getAsString());

        pwd.setText("123456");
        idleUntil(() -> "14".equals(text(row(rv, 3), R.id.yhj_count)));
        // Retyping in the same still-open dialog works. The balance falls from 490 to 482, so this
        // coupon cost 8.
        assertEquals(482, SERVER.user("13800000001").get("zxb").getAsInt());
    }

    @Test
    public void detailRules() throws Exception {
        // no pay password yet: buying sets one first; once set (SetPayPwdEvent), buying asks for it
        login("13800000004");
        // The controller is kept so that onNewIntent can be driven later in this test.
        ActivityController<StoreDetailActivity> controller = Robolectric.buildActivity(StoreDetailActivity.class, intent("301", "小李火锅")).setup();
        StoreDetailActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rclv);
        idleUntil(() -> texts(rv).contains("相关商家推荐"));
        row(rv, 2).findViewById(R.id.buy).performClick();
        // The user has no pay password, so the buy button opens the setup screen instead of the
        // dialog.
        started(activity, SetPayPasswordActivity.class);
        call("mygetphonecode?type=2&phone=13800000004");
        // Sets the pay password through the server with the SMS code it issued for type 2, without
        // driving the setup screen's UI.
        call("mypaypwd?token=" + SpUtil.getToken() + "&phone=13800000004&code="
                + SERVER.smsCode("13800000004", 2) + "&paypwd1=112233&paypwd2=112233");
        EventBus.getDefault().post(new SetPayPwdEvent());
        // The detail list is rebuilt after the event, so the next click sees that a password now
        // exists.
        idleUntil(reloaded(rv));
        row(rv, 2).findViewById(R.id.buy).performClick();
        idleUntil(() -> payFragment(activity) != null);

        // a related store opens in the same (singleTop) screen
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        // Robolectric does not deliver a started intent to an existing activity. The manifest's
        // singleTop mode is checked here, and newIntent then delivers the intent by hand.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        payFragment(activity).dismiss();
        row(rv, 5).performClick();
        Intent related = started(activity, StoreDetailActivity.class);
        controller.newIntent(related);
        // The old store's address must disappear and the related title must appear in the same
        // list.
        idleUntil(() -> !texts(rv).contains("春熙路12号") && texts(rv).contains(related.getStringExtra("title")));
        assertEquals(related.getStringExtra("title"), ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // an unknown store closes the screen
        StoreDetailActivity unknown = Robolectric.buildActivity(StoreDetailActivity.class, intent("9", "无")).setup().get();
        // Store id 9 does not exist, so the screen shows the server's message and finishes itself.
        idleUntil(unknown::isFinishing);
        assertEquals("商家不存在", ShadowToast.getTextOfLatestToast());
    }
}
