package com.telravo.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telravo.AppTest;

import org.robolectric.Robolectric;

import java.io.IOException;

/** Opens the trade screens as the app does, from the trade centre on. */
abstract class TradeTestBase extends AppTest {

    /** Logs the phone in and opens the trade centre as the home screen does, until its balances show. */
    static TradeCenterActivity openCenter(String phone) throws IOException {
        login(phone);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TradeCenterActivity.startActivity(home);
        TradeCenterActivity center = next(home, TradeCenterActivity.class);
        idleUntil(() -> center.coinCount.getText().length() > 0);
        return center;
    }

    /** The activity the given one started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The trade centre's header (its views are found from any of them). */
    static View header(TradeCenterActivity center) {
        return center.userIv.getRootView();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row at the adapter position, laid out tall enough to hold every row. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
