/*
 * Robolectric tests that the freight filter screen and the origin and destination screens narrow
 * the logistics list. Each test opens the tab, clicks a filter entry, builds the started screen
 * with next, makes choices and confirms. answer then hands that screen's result code and intent
 * back to MainActivity and waits for the list to hold the expected count. ids reads the ids of the
 * rows in adapter order, so the checks also fix the order the list shows.
 */
package com.telravo.logistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telravo.R;
import com.telravo.logistics.bean.LogisticsEntity;
import com.telravo.logistics.ui.AddressFilterActivity;
import com.telravo.logistics.ui.LogisticsFilterActivity;
import com.telravo.ui.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LogisticsFilterTest extends LogisticsTestBase {

    /**
     * Every row is cast to LogisticsEntity to read its id.
     */
    private static List<Long> ids(MainActivity a) {
        List<Long> ids = new ArrayList<>();
        for (Object e : adapter(a).getData()) {
            ids.add(((LogisticsEntity) e).getId());
        }
        return ids;
    }

    /** Hands the screen's result back to MainActivity (and so to the tab) and waits for the new list. */
    private static void answer(MainActivity a, Intent request, Activity screen, int size) {
        // receiveResult uses the request intent to find the request code and delivers the screen's
        // result to MainActivity's onActivityResult.
        shadowOf(a).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        refreshed(a, size);
    }

    private static void tapOption(Activity f, int group, String text) {
        RecyclerView grid = f.findViewById(group).findViewById(R.id.recyclerView);
        // The options grid fills and animates on the main looper, so it is settled before its
        // texts are searched.
        settle();
        clickText(grid, text);
    }

    @Test
    public void filterChoicesAndTypedValuesReachTheServer() {
        MainActivity a = openTab();
        click(a, R.id.filter_tv);
        Intent request = shadowOf(a).peekNextStartedActivity();
        LogisticsFilterActivity f = next(a, LogisticsFilterActivity.class);
        tapOption(f, R.id.lfv_car_status, "整车");
        tapOption(f, R.id.lfv_car_status, "零担"); // single choice: replaces 整车
        for (CheckedTextView v : views(f.findViewById(R.id.lfv_car_status), CheckedTextView.class)) {
            // The assertion message is the option's text, so a failure names the wrong chip. Only
            // 零担 may be checked.
            assertEquals(v.getText().toString(), v.getText().toString().equals("零担"), v.isChecked());
        }
        tapOption(f, R.id.lfv_car_length, "6.8米");
        ((EditText) f.findViewById(R.id.lfv_car_length).findViewById(R.id.et_car_length)).setText("4.2");
        ((EditText) f.findViewById(R.id.lvf_weight).findViewById(R.id.et_min_weight)).setText("1");
        ((EditText) f.findViewById(R.id.lvf_weight).findViewById(R.id.et_max_weight)).setText("2");
        click(f, R.id.tv_confirm);
        // 零担, 6.8米 or 4.2 米, 1-2 吨: only the 2-ton 4.2米 load
        answer(a, request, f, 1);
        assertEquals(List.of(102L), ids(a));

        // next consumes this second intent, and the first request intent is reused for answer
        // because both come from the same filter_tv.
        click(a, R.id.filter_tv);
        f = next(a, LogisticsFilterActivity.class);
        click(f, R.id.tv_reset);
        // Reset brings back the unfiltered first page of 5.
        answer(a, request, f, 5);
    }

    @Test
    public void originAndDestinationFilterTheListAndClearDoesClear() {
        MainActivity a = openTab();
        click(a, R.id.dist_tv);
        Intent request = shadowOf(a).peekNextStartedActivity();
        AddressFilterActivity to = next(a, AddressFilterActivity.class);
        assertEquals("目的地", ((android.widget.TextView) to.findViewById(R.id.title)).getText().toString());
        settle();
        // Choosing 北京市 as the destination leaves only load 104.
        clickText(to.findViewById(R.id.rclv), "北京市");
        click(to, R.id.confirm);
        answer(a, request, to, 1);
        assertEquals(List.of(104L), ids(a));

        click(a, R.id.send_address_tv);
        Intent fromRequest = shadowOf(a).peekNextStartedActivity();
        AddressFilterActivity from = next(a, AddressFilterActivity.class);
        click(from, R.id.address);
        // The address view opens a picker dialog whose lists take the province, city and district
        // in that order.
        pickCity("四川省", "成都市", "武侯区");
        assertEquals("四川省成都市武侯区", ((android.widget.TextView) from.findViewById(R.id.address)).getText().toString());
        click(from, R.id.confirm);
        // Origin and destination together still leave one row.
        answer(a, fromRequest, from, 1);

        // 清空 the destination: every load from 成都 again
        click(a, R.id.dist_tv);
        to = next(a, AddressFilterActivity.class);
        // clear ends the screen with a result that drops the destination, while the origin set
        // before stays.
        click(to, R.id.clear);
        answer(a, request, to, 5);
        // The page shows in descending id order, and it includes 104, the only 北京 load, so the
        // origin alone keeps all five.
        assertEquals(List.of(107L, 106L, 104L, 103L, 101L), ids(a));
    }
}
