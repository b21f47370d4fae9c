/*
 * Drives the store tab inside MainActivity. The tab shows banners, featured stores and discounts,
 * and opens list, detail, login and publish screens according to login state. It also checks that
 * an AuthEvent reloads the tab so publish follows the user's verification, and that a
 * LocationEvent reloads the city label and its stores.
 */
package com.telravo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telravo.Config;
import com.youth.banner.Banner;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.main.event.LocationEvent;
import com.telravo.store.ui.StoreDetailActivity;
import com.telravo.store.ui.StoreListActivity;
import com.telravo.store.ui.StorePublishActivity;
import com.telravo.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.function.BooleanSupplier;

public class StoreTabTest extends StoreTestBase {

    @Test
    public void tabShowsStoresAndOpensThem() throws Exception {
        // No user is logged in yet.
        MainActivity activity = openStoreTab();
        RecyclerView rv = activity.findViewById(R.id.rclv);
        idleUntil(() -> texts(rv).contains("优质商家"));
        assertTrue(texts(rv).contains("小李火锅"));
        assertTrue(texts(rv).contains("折扣券"));
        // getRealCount counts only the banner's own items, without any added for looping.
        assertEquals(3, ((Banner) activity.findViewById(R.id.banner)).getRealCount());
        // a category before logging in asks for the login first
        activity.findViewById(R.id.header_hg).performClick();
        // A category header clicked while logged out opens login, not the list.
        started(activity, LoginActivity.class);

        login("13800000002");
        activity.findViewById(R.id.header_hg).performClick();
        // The hot-pot header passes its category as the tag extra.
        assertEquals("火锅", started(activity, StoreListActivity.class).getStringExtra("tag"));
        row(rv, 1).findViewById(R.id.more).performClick();
        // The "more" link on row 1 opens the list without a tag, so every store is listed.
        assertNull(started(activity, StoreListActivity.class).getStringExtra("tag"));
        // Row 2 is the first store card, 小李火锅 with id 301.
        row(rv, 2).performClick();
        Intent detail = started(activity, StoreDetailActivity.class);
        assertEquals("小李火锅", detail.getStringExtra("title"));
        assertEquals("301", detail.getStringExtra("id"));

        // the merchant's store verification (AuthEvent) reloads the tab: publishing opens now
        BooleanSupplier reloaded = reloaded(rv);
        EventBus.getDefault().post(new AuthEvent());
        idleUntil(reloaded);
        // The merchant's store is verified, so publish now opens the publish screen directly.
        activity.findViewById(R.id.publish).performClick();
        started(activity, StorePublishActivity.class);
    }

    @Test
    public void publishFollowsTheUserStatus() throws Exception {
        MainActivity activity = openStoreTab();
        RecyclerView rv = activity.findViewById(R.id.rclv);
        idleUntil(() -> texts(rv).contains("优质商家"));
        // Publish clicked while logged out opens login.
        activity.findViewById(R.id.publish).performClick();
        started(activity, LoginActivity.class);

        login("13800000001");
        BooleanSupplier reloaded = reloaded(rv);
        EventBus.getDefault().post(new AuthEvent());
        idleUntil(reloaded);
        // User 13800000001 is logged in but not verified as a merchant. Publish then shows the
        // warning dialog and starts no activity.
        activity.findViewById(R.id.publish).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AuthWarningDialogFragment") != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void locationEventReloadsTheCityAndItsStores() {
        MainActivity activity = openStoreTab();
        RecyclerView rv = activity.findViewById(R.id.rclv);
        idleUntil(() -> texts(rv).contains("小李火锅"));
        // The event is also stored in Config.sLocationEvent before posting, since the tab reads
        // its location from there.
        Config.sLocationEvent = new LocationEvent(106.57, 29.55, "重庆市", "重庆市", "渝中区", "");
        EventBus.getDefault().post(Config.sLocationEvent);
        idleUntil(() -> texts(rv).contains("山城火锅") && !texts(rv).contains("小李火锅"));
        // The label shows 重庆 for the city 重庆市, without the trailing 市.
        assertEquals("重庆", ((TextView) activity.findViewById(R.id.location)).getText().toString());
    }
}
