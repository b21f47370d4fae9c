/*
 * Test helpers that start MainActivity under Robolectric, wait for its home list to fill, and then
 * read or click what it shows. launch binds the step service, waits for the application's index
 * bean, builds the activity through setup, and then waits until the home adapter holds sections.
 * openMain wraps launch with a plain intent. The row, firstFreight and texts helpers all read the
 * RecyclerView with id rclv, and row adds one to each adapter position to step over the header.
 * click and selectTab click a view and then call idleUntil with a condition that is already true.
 */
package com.telravo.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telravo.AppTest;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.home.bean.HomeTypeSection;
import com.telravo.home.ui.adapter.HomeSectionQuickAdapter;
import com.telravo.ui.MainActivity;
import com.today.step.lib.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens MainActivity as SplashActivity does and reads its home tab. */
public abstract class HomeTestBase extends AppTest {

    /** MainActivity on its start tab, the sections of the default city loaded. */
    protected static MainActivity openMain() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
    }

    /** MainActivity started with the intent, its home sections loaded. */
    protected static ActivityController<MainActivity> launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // the platform binds the sports tab to its step service (Robolectric starts no service itself)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
        // The index bean must be in the application before the activity is built, so this wait
        // comes before setup.
        idleUntil(() -> MainApplication.getInstance().getIndexBean() != null);
        // setup drives the activity through create, start, resume and visible.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // adapter gives null until the list exists and carries a HomeSectionQuickAdapter, so the
        // null check comes first. The wait ends only when at least one section is in the data.
        idleUntil(() -> adapter(main.get()) != null && !adapter(main.get()).getData().isEmpty());
        return main;
    }

    /**
     * Returns the fragment that the navigation host marks as primary in its child manager, which
     * is the tab now shown. The cast assumes nav_host_fragment holds a NavHostFragment.
     */
    protected static Fragment tab(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Clicks the menu item's view inside the bottom navigation, as a tap would, rather than
     * setting the selected item.
     */
    protected static void selectTab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).findViewById(id).performClick();
        idleUntil(() -> true);
    }

    /**
     * Returns null instead of throwing while the list is not inflated or holds another adapter, so
     * that launch can poll it.
     */
    protected static HomeSectionQuickAdapter adapter(MainActivity main) {
        RecyclerView rclv = main.findViewById(R.id.rclv);
        return rclv == null || !(rclv.getAdapter() instanceof HomeSectionQuickAdapter) ? null
                : (HomeSectionQuickAdapter) rclv.getAdapter();
    }

    /** The row of the home list at the adapter position (the header view is row 0). */
    protected static View row(MainActivity main, int position) {
        RecyclerView rclv = main.findViewById(R.id.rclv);
        // Adapter position 0 becomes view holder position 1. A holder exists only for rows that
        // are currently laid out.
        return rclv.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /** The adapter position of the first freight row. */
    protected static int firstFreight(MainActivity main) {
        List<HomeTypeSection> rows = adapter(main).getData();
        for (int i = 0; i < rows.size(); i++) {
            // The index is into the adapter data, not the RecyclerView, so it suits row, which
            // adds the header. The method returns -1 when no section has the logistics view type.
            if (rows.get(i).getViewType() == HomeTypeSection.LOGISTICS_TYPE) return i;
        }
        return -1;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    protected static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Takes the next started intent off the shadow's queue, so a second call sees the one
        // after it. Returns null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The texts shown under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view adds nothing, and neither do its children. Any TextView, including an
        // EditText or a Button, is treated as a leaf.
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof ViewGroup) {
            // Children are walked depth first in index order. For example, a visible group holding
            // a label and a hidden group yields only the label.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
