/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a marker made from a layout, drawn above
 * the touched entry and kept inside the chart.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Places the marker centred above the point, then clamps it inside the chart; MPAndroidChart's
 * MarkerView puts its top-left corner at the point (zero offset) and shifts only to stay inside.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    private LineChart mChart;

    /** The chart whose bounds the marker stays inside. */
    public void setChartView(LineChart chart) {
        mChart = chart;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int save = canvas.save();
        float left = posX - getWidth() / 2f;
        float top = posY - getHeight();
        if (mChart != null) {
            left = Math.max(0, Math.min(left, mChart.getWidth() - getWidth()));
            top = Math.max(0, Math.min(top, mChart.getHeight() - getHeight()));
        }
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
