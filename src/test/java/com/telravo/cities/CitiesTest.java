package com.telravo.cities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telravo.AppTest;
import com.telravo.R;
import com.telravo.common.http.LoadingDialogFragment;
import com.telravo.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** Helpers of the cities tests: the tab's host, clicks, rows, toasts and the confirm dialog. */
abstract class CitiesTest extends AppTest {
    static final String PAY = "您需要支付2众享券查看手机号，是否确认支付？";

    /** MainActivity switched to its 同城 tab from the bottom bar. */
    static ActivityController<MainActivity> openTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_cities);
        ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().executePendingTransactions();
        return controller;
    }

    /** Starts the tab and waits for its first load. */
    static ActivityController<MainActivity> startTab() {
        ActivityController<MainActivity> controller = start(openTab());
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return controller;
    }

    static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(Robolectric.buildActivity(type, next)).get();
    }

    /** Sets the screen up; a refresh started before it showed waits 400 ms, so let that time pass. */
    static <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        if (!controller.get().getWindow().getDecorView().isAttachedToWindow()) controller.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return controller;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the row at this position of the list. */
    static View row(Activity activity, int listId, int position, int id) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Whether a request of this screen is still out (its loading dialog is up). */
    static boolean busy(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoadingDialogFragment) return true;
        }
        return false;
    }

    /** The screen's title in the action bar (item rows reuse the id tv_title). */
    static String barTitle(AppCompatActivity activity) {
        return text(activity.getSupportActionBar().getCustomView().findViewById(R.id.tv_title));
    }

    static String page(String url) throws IOException {
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Answers the pay dialog (confirm or cancel) and waits for what follows. */
    static void answerPay(FragmentActivity activity, boolean confirm) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PAY);
        assertEquals(PAY, text(dialog.getDialog().findViewById(R.id.tv_message)));
        click(dialog.getDialog().findViewById(confirm ? R.id.btn_confirm : R.id.btn_cancel));
    }
}
