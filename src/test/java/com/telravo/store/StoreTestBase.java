package com.telravo.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telravo.AppTest;
import com.telravo.R;
import com.telravo.ui.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the store tests: the store tab in MainActivity, laid-out rows, the texts a screen shows. */
abstract class StoreTestBase extends AppTest {

    /** MainActivity switched to its 商家 tab. */
    static MainActivity openStoreTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_store);
        idleUntil(() -> activity.findViewById(R.id.rclv) != null);
        return activity;
    }

    /** idleUntil, letting the main looper's clock run too (SmartRefreshLayout animates its refresh and load-more). */
    static void waitFor(BooleanSupplier condition) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The next activity the screen started, checked to be of the class. */
    static Intent started(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The view of the adapter position, after laying the whole list out. */
    static View row(RecyclerView rv, int position) {
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Holds once the list's adapter got a new list (setNewInstance) after this call. */
    static BooleanSupplier reloaded(RecyclerView rv) {
        List<?> before = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        return () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData() != before;
    }

    private static void layOut(View rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** Every text shown under the view (lists laid out whole), one per line. */
    static String texts(View view) {
        if (view instanceof RecyclerView) {
            layOut(view);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
