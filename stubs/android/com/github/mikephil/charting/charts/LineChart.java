/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the line chart. It draws its data sets
 * plainly (line, points, values, filled area) over the x range of the entries, with the x labels from
 * the x axis' formatter, the enabled y axes' range, the legend, and the marker at a touched entry.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends View implements LineDataProvider {
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDp;
    private LineData mData;
    private IMarker mMarker;
    private Entry mHighlighted;
    /**
     * This starts true here, while in MPAndroidChart the grid background stays off until
     * setDrawGridBackground(true).
     */
    private boolean mDrawGridBackground = true;
    private float mXMin;
    private float mXMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDp = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    /** This chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Takes the x range and the axes' range (10% spare below and above) from the entries. */
    public void notifyDataSetChanged() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int i = 0; mData != null && i < mData.getDataSetCount(); i++) {
            for (Entry e : ((LineDataSet) mData.getDataSetByIndex(i)).mValues) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
        float space = yMax > yMin ? (yMax - yMin) * 0.1f : 1f;
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            axis.mAxisMinimum = yMin - space;
            axis.mAxisMaximum = yMax + space;
        }
        mXMin = xMin;
        mXMax = xMax;
        mHighlighted = null;
        invalidate();
    }

    /** Drawn at once, without an animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    private float left() {
        return (mAxisLeft.isEnabled() ? 40 : 16) * mDp;
    }

    private float right() {
        return getWidth() - (mAxisRight.isEnabled() ? 40 : 16) * mDp;
    }

    private float bottom() {
        return getHeight() - (mLegend.isEnabled() ? 44 : 24) * mDp;
    }

    private float px(float x) {
        return mXMax == mXMin ? (left() + right()) / 2 : left() + (x - mXMin) / (mXMax - mXMin) * (right() - left());
    }

    private float py(float y) {
        float top = 24 * mDp;
        return bottom() - (y - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * (bottom() - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(11 * mDp);
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setColor(Color.GRAY);
            // A fixed text is shown here, where MPAndroidChart draws its no-data text, which
            // setNoDataText can change.
            canvas.drawText("暂无数据", getWidth() / 2f - 22 * mDp, getHeight() / 2f, mPaint);
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(left(), 24 * mDp, right(), bottom(), mPaint);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled()) {
                float x = axis == mAxisLeft ? 4 * mDp : right() + 4 * mDp;
                mPaint.setColor(Color.GRAY);
                // Only the top and bottom values are written, cut to whole numbers (4.6 shows as
                // 4). MPAndroidChart writes several evenly spaced labels through the axis' value
                // formatter.
                canvas.drawText(String.valueOf((int) axis.mAxisMaximum), x, py(axis.mAxisMaximum), mPaint);
                canvas.drawText(String.valueOf((int) axis.mAxisMinimum), x, py(axis.mAxisMinimum), mPaint);
            }
        }
        float legendX = left();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(i);
            drawSet(canvas, set);
            if (mLegend.isEnabled()) {
                legendX = drawLegend(canvas, set, legendX);
            }
        }
        LineDataSet first = (LineDataSet) mData.getDataSetByIndex(0);
        if (mXAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // One label is drawn under each entry of the first data set, with no spacing rule.
            // MPAndroidChart places its labels from its label count and granularity.
            for (Entry e : first.mValues) {
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(e.getX()), px(e.getX()), bottom() + 16 * mDp, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
        if (mHighlighted != null) {
            float x = px(mHighlighted.getX());
            float y = py(mHighlighted.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GRAY);
            mPaint.setPathEffect(first.mHighlightDashPathEffect);
            canvas.drawLine(x, 24 * mDp, x, bottom(), mPaint);
            mPaint.setPathEffect(null);
            if (mMarker != null) {
                // The marker gets an empty Highlight with no x, y or data set index, unlike
                // MPAndroidChart, which passes the highlight of the touched entry.
                mMarker.refreshContent(mHighlighted, new Highlight());
                mMarker.draw(canvas, x, y);
            }
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        Path line = new Path();
        for (Entry e : set.mValues) {
            if (line.isEmpty()) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.mDrawFilled && !set.mValues.isEmpty()) {
            float base = py(set.mFillFormatter != null ? set.mFillFormatter.getFillLinePosition(set, this) : mAxisLeft.mAxisMinimum);
            Path fill = new Path(line);
            fill.lineTo(px(set.mValues.get(set.mValues.size() - 1).getX()), base);
            fill.lineTo(px(set.mValues.get(0).getX()), base);
            fill.close();
            int save = canvas.save();
            canvas.clipPath(fill);
            if (set.mFillDrawable != null) {
                set.mFillDrawable.setBounds((int) left(), (int) (24 * mDp), (int) right(), (int) base);
                set.mFillDrawable.draw(canvas);
            } else {
                canvas.drawColor((set.mFillColor & 0x00FFFFFF) | 0x55000000);
            }
            canvas.restoreToCount(save);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.mColor);
        mPaint.setStrokeWidth(set.mLineWidth * mDp);
        mPaint.setPathEffect(set.mDashPathEffect);
        canvas.drawPath(line, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.mValues) {
            float x = px(e.getX());
            float y = py(e.getY());
            mPaint.setColor(set.mCircleColor);
            canvas.drawCircle(x, y, set.mCircleRadius * mDp, mPaint);
            if (set.mDrawCircleHole) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, set.mCircleRadius * mDp / 2, mPaint);
            }
            if (set.mDrawIcons && e.getIcon() != null) {
                int r = (int) (8 * mDp);
                e.getIcon().setBounds((int) x - r, (int) y - 3 * r, (int) x + r, (int) y - r);
                e.getIcon().draw(canvas);
            }
            mPaint.setColor(set.mColor);
            mPaint.setTextSize(set.mValueTextSize * mDp);
            // Values are written as whole numbers by truncation rather than through a value
            // formatter as in MPAndroidChart.
            canvas.drawText(String.valueOf((int) e.getY()), x, y - set.mCircleRadius * mDp - 4 * mDp, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(11 * mDp);
    }

    /** The data set's form (a line, or a square) and its label; returns where the next one goes. */
    private float drawLegend(Canvas canvas, LineDataSet set, float x) {
        float y = getHeight() - 12 * mDp;
        float size = set.mFormSize * mDp;
        mPaint.setColor(set.mColor);
        if (mLegend.getForm() == Legend.LegendForm.LINE) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.mFormLineWidth * mDp);
            mPaint.setPathEffect(set.mFormLineDashEffect);
            canvas.drawLine(x, y - 4 * mDp, x + size, y - 4 * mDp, mPaint);
            mPaint.setPathEffect(null);
        } else {
            canvas.drawRect(x, y - size, x + size, y, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawText(set.mLabel, x + size + 4 * mDp, y, mPaint);
        return x + size + mPaint.measureText(set.mLabel) + 16 * mDp;
    }

    /** A touch highlights the entry of the first data set nearest to it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return false;
        }
        // Only down and move set the highlight, and every touch is consumed. There is no drag,
        // zoom, or tapping the same entry again to clear it, as MPAndroidChart offers.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            Entry nearest = null;
            for (Entry e : ((LineDataSet) mData.getDataSetByIndex(0)).mValues) {
                if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
            mHighlighted = nearest;
            invalidate();
        }
        return true;
    }
}
