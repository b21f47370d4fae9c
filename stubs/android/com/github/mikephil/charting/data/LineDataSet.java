/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a line's entries and how the chart draws
 * them (its fields are read by LineChart).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Keeps a line's entries and drawing settings in public fields, where the library keeps them
 * behind getters.
 */
public class LineDataSet implements ILineDataSet {
    public List<Entry> mValues;
    public final String mLabel;
    public int mColor = Color.BLUE;
    public int mCircleColor = Color.BLUE;
    public float mLineWidth = 1f;
    public float mCircleRadius = 4f;
    public boolean mDrawCircleHole = true;
    public boolean mDrawIcons = true;
    public boolean mDrawFilled;
    public float mValueTextSize = 9f;
    public DashPathEffect mDashPathEffect;
    public DashPathEffect mHighlightDashPathEffect;
    public IFillFormatter mFillFormatter;
    public Drawable mFillDrawable;
    public int mFillColor = Color.BLUE;
    public float mFormLineWidth = 1f;
    public float mFormSize = 8f;
    public DashPathEffect mFormLineDashEffect;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void setValues(List<Entry> values) {
        mValues = values;
    }

    /** The chart takes the bounds from the entries each time it draws. */
    public void notifyDataSetChanged() {
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    /**
     * Stores the width as given; the library clamps it to 0–10 and converts dp to pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    /**
     * Takes any radius; the library converts dp to pixels and ignores values below 1.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setFormLineWidth(float width) {
        mFormLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect dashPathEffect) {
        mFormLineDashEffect = dashPathEffect;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }
}
