// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: a dialog listing the
// options (the first one checked); the submit button reports the checked index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title, submit, cancel;
    private List<T> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String submit, String cancel) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submit = submit;
        this.cancel = cancel;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels come from toString only, where the library uses getPickerViewText for items
            // implementing IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, 0, null)
                .setNegativeButton(cancel, null)
                .setPositiveButton(submit, (dialog, which) -> {
                    AlertDialog d = (AlertDialog) dialog;
                    listener.onOptionsSelect(d.getListView().getCheckedItemPosition(), 0, 0, d.getListView());
                })
                .show();
    }
}
