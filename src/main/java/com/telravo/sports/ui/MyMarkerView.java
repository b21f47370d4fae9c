/*
 * Chart marker popup that shows the y value of the highlighted entry as an int followed by the 步
 * suffix.
 */
package com.telravo.sports.ui;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.telravo.R;

/**
 * 折线图上点中的那一天的步数
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast drops the fraction, so a y of 1234.9 shows as 1234步; the text is set before
        // super.refreshContent, which measures and lays out the marker with the new content.
        tvContent.setText((int) e.getY() + "步");
        super.refreshContent(e, highlight);
    }
}
