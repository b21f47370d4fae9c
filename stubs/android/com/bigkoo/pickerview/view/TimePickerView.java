// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: a dialog with one number
// wheel per shown field (year, month, day, hour, minute, second); years and the date are kept within the range,
// hidden fields keep the initial date's values; the submit button reports the picked Date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String title, submit, cancel;
    private final String[] labels;
    private final boolean cancelable, cyclic;
    private final Calendar date, start, end;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title, String submit,
                          String cancel, String[] labels, boolean cancelable, boolean cyclic,
                          Calendar date, Calendar start, Calendar end) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.title = title;
        this.submit = submit;
        this.cancel = cancel;
        this.labels = labels;
        this.cancelable = cancelable;
        this.cyclic = cyclic;
        this.date = date;
        this.start = start;
        this.end = end;
    }

    public void show() {
        Calendar c = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        // Only the year wheel follows the range. Months always run 1 to 12 and days 1 to 31, where
        // the library narrows both to the range and to the month's length.
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        LinearLayout row = new LinearLayout(context);
        NumberPicker[] wheels = new NumberPicker[6];
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            String label = labels[i];
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(Math.max(min[i], Math.min(max[i], c.get(FIELDS[i]) + (i == 1 ? 1 : 0))));
            wheels[i].setWrapSelectorWheel(cyclic);
            wheels[i].setFormatter(value -> value + label);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setCancelable(cancelable)
                .setNegativeButton(cancel, null)
                .setPositiveButton(submit, (dialog, which) -> {
                    int day = wheels[2] != null ? wheels[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < 6; i++) {
                        if (wheels[i] != null && i != 2) {
                            c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                        }
                    }
                    c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    // A pick outside the range is pulled back to the start or end date only on
                    // submit, keeping the picked time of day; the library's wheels stop at the
                    // bounds instead. For example, 31 April first became 30 April just above.
                    if (start != null && dayOf(c) < dayOf(start)) {
                        c.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
                    } else if (end != null && dayOf(c) > dayOf(end)) {
                        c.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
                    }
                    listener.onTimeSelect(c.getTime(), row);
                })
                .show();
    }

    private static int dayOf(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
