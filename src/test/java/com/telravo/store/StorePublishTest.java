/*
 * Follows a merchant publishing discounts from the store tab: it opens the merchant's own detail
 * screen, then the publish grid. It checks that publish refuses to run until the agreement is
 * ticked and a discount is chosen. Snapshots of both lists, taken before publish, show that the
 * tab and the open detail screen each reload once publishing succeeds, and that the zxjs balance
 * is charged.
 */
package com.telravo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telravo.R;
import com.telravo.store.ui.StoreDetailActivity;
import com.telravo.store.ui.StorePublishActivity;
import com.telravo.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

public class StorePublishTest extends StoreTestBase {

    @Test
    public void merchantPublishesDiscounts() throws Exception {
        login("13800000002");
        // User 13800000002 is the merchant. Tab row 2 opens its store's detail screen, which stays
        // open so it can be watched for a reload.
        MainActivity main = openStoreTab();
        RecyclerView tab = main.findViewById(R.id.rclv);
        idleUntil(() -> texts(tab).contains("折扣券"));
        row(tab, 2).performClick();
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class,
                started(main, StoreDetailActivity.class)).setup().get();
        RecyclerView coupons = detail.findViewById(R.id.rclv);
        idleUntil(() -> texts(coupons).contains("优惠券"));

        main.findViewById(R.id.publish).performClick();
        StorePublishActivity activity = Robolectric.buildActivity(StorePublishActivity.class,
                started(main, StorePublishActivity.class)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> texts(grid).contains("8.5"));
        // The merchant holds 120 zxjs before publishing.
        assertEquals("120", ((TextView) activity.findViewById(R.id.zxjs)).getText().toString());

        activity.findViewById(R.id.publish).performClick();
        // The agreement is checked before the discount choice, so this toast comes first.
        assertEquals("请同意相关协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.agree_agreement_ck)).setChecked(true);
        activity.findViewById(R.id.publish).performClick();
        assertEquals("请选择折扣", ShadowToast.getTextOfLatestToast());
        // Grid rows 6 and 7 are picked, two discounts in one publish, which come back as the 6折
        // and 7折 coupons.
        row(grid, 6).performClick();
        row(grid, 7).performClick();
        assertEquals(View.VISIBLE, row(grid, 7).findViewById(R.id.checked).getVisibility());
        // The adapters' current lists are captured before publish, so a reload is noticed only if
        // a new list arrives after it.
        BooleanSupplier tabReloaded = reloaded(tab);
        BooleanSupplier detailReloaded = reloaded(coupons);
        activity.findViewById(R.id.publish).performClick();
        idleUntil(activity::isFinishing);

        // Publishing took 10 zxjs, bringing the balance from 120 to 110.
        assertEquals(110, SERVER.user("13800000002").get("zxjs").getAsInt());
        idleUntil(() -> tabReloaded.getAsBoolean() && detailReloaded.getAsBoolean());
        assertTrue(texts(tab).contains("6折"));
        assertTrue(texts(coupons).contains("6折优惠券"));
        assertTrue(texts(coupons).contains("7折优惠券"));
    }
}
