/*
 * Shared helpers for the logistics tests. They start MainActivity on the logistics tab, wait for
 * the refresh layout to come to rest, find rows and their child views, follow started activities,
 * and click by id, by text or in a city picker. The waits combine settle, which moves the main
 * looper's clock on by two seconds, with idleUntil from the parent class. next and started both
 * consume the next started intent from the shadow, so each started activity can be checked or
 * built only once.
 */
package com.telravo.logistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telravo.AppTest;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens the logistics tab of MainActivity and drives its list. */
public abstract class LogisticsTestBase extends AppTest {

    /** MainActivity on the logistics tab, its first page loaded. */
    protected static MainActivity openTab() {
        // The application's logistics bean must be present before the activity is built.
        idleUntil(() -> MainApplication.getInstance().getWuliuBean() != null);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_logistics);
        // The first page is expected to hold 5 rows.
        refreshed(a, 5);
        return a;
    }

    /** Lets the refresh layout's animations run (the main looper's clock moves on). */
    protected static void settle() {
        // idleFor runs the tasks that fall due within two seconds of the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Waits until the list's refresh has ended with this many rows. */
    protected static void refreshed(Activity a, int size) {
        settle();
        SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        // Each check settles again before testing, and both conditions must hold. For example, a
        // refresh that has ended with 4 rows keeps the wait going when 5 are expected.
        idleUntil(() -> {
            settle();
            return layout.getState() == RefreshState.None && rows(a) == size;
        });
    }

    protected static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    protected static BaseQuickAdapter<?, ?> adapter(Activity a) {
        // The cast assumes the list uses a BaseQuickAdapter.
        return (BaseQuickAdapter<?, ?>) list(a).getAdapter();
    }

    protected static int rows(Activity a) {
        RecyclerView rv = list(a);
        // Returns 0 while the list or its adapter is absent, so refreshed can poll before the tab
        // is built.
        return rv == null || rv.getAdapter() == null ? 0 : adapter(a).getData().size();
    }

    /** The view with the id in the list's row (data position), laid out first. */
    protected static View row(Activity a, int position, int id) {
        return row(list(a), position, id);
    }

    protected static View row(RecyclerView rv, int position, int id) {
        // Adding the header count to the data position gives the adapter position: with one
        // header, data row 0 is adapter row 1.
        int p = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount() + position;
        // Scrolling first lays the row out, so that a view holder exists for it.
        rv.scrollToPosition(p);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(p) != null);
        View item = rv.findViewHolderForAdapterPosition(p).itemView;
        // An id of 0 returns the whole row.
        return id == 0 ? item : item.findViewById(id);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the queued main-looper tasks, so the click's effects are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the last one started, checked by class, then built from that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the full class name, then builds the activity from that same intent so its extras
        // reach it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns the short class name for an explicit intent, the action for one without a
        // component (such as dialing), or null when nothing was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }

    /** The views of the class under root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        // The root is added before its children, which gives a depth-first, pre-order list.
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return out;
    }

    /** Clicks the view under root that shows the text (or its nearest clickable parent). */
    protected static void clickText(View root, String text) {
        for (TextView v : views(root, TextView.class)) {
            if (text.equals(v.getText().toString())) {
                View target = v;
                // Climbs to the nearest view with a click listener, stopping at the top view if
                // none has one.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Only the first matching text is clicked.
                return;
            }
        }
        // Fails the test when no view under root shows the text.
        throw new AssertionError("no " + text);
    }

    /** Picks the names in the shown city picker's lists and confirms. */
    protected static void pickCity(String... names) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The picker's ListViews are matched to the names by index: the first list takes the first
        // name, and so on.
        List<ListView> lists = views(d.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < names.length; i++) {
            ListView lv = lists.get(i);
            for (int p = 0; p < lv.getCount(); p++) {
                if (names[i].equals(lv.getItemAtPosition(p).toString())) {
                    // Clicks every item equal to the name, with null as the clicked view.
                    lv.performItemClick(null, p, p);
                }
            }
        }
        // The confirm button is found by its 确定 text.
        clickText(d.getWindow().getDecorView(), "确定");
    }

    protected static boolean dialogShown(FragmentActivity a, String tag) {
        // True while a fragment with the tag is in the support manager.
        return a.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }
}
