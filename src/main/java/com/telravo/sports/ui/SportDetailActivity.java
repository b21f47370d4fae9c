/*
 * Shows one user's step profile. onCreate reads the uid extra that startActivity stored and asks
 * SportPresenter for that user's data. On success the result is kept in mSportDetailData and flows
 * through updateUI, then updateLineChart, then setData to fill the avatar, name, region, today's
 * count and a line chart. The x-axis formatter and setData both read the same stored list, so each
 * point's x value is its index in that list. A failed request only shows a toast and leaves the
 * views unfilled.
 */
package com.telravo.sports.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.sports.bean.SportDetailData;
import com.telravo.sports.presenter.SportPresenter;
import com.telravo.widget.NiceImageView;

import java.util.ArrayList;

public class SportDetailActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.step_count)
    TextView stepCount;
    @BindView(R.id.chart)
    LineChart mLineChart;

    private SportDetailData mSportDetailData;
    private String mUId;

    /**
     * The uid travels in the "uid" extra that onCreate reads back, so the two keys must stay the
     * same.
     */
    public static void startActivity(Context context, String uid) {
        Intent starter = new Intent(context, SportDetailActivity.class);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sport_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        // This is null if the activity was started without the extra, and it is passed on to the
        // presenter unchanged.
        mUId = getIntent().getStringExtra("uid");
        // The request is sent from onCreate, so the data is fetched again each time the activity
        // is created.
        getData();
    }

    private void updateUI() {
        if (mSportDetailData != null){
            Glide.with(this).load(mSportDetailData.getPicture()).into(ivAvatar);
            name.setText(mSportDetailData.getName());
            city.setText(mSportDetailData.getRegion());
            // Appending "" turns the count into a String, so setText shows the number itself
            // instead of treating an int as a resource id.
            stepCount.setText(mSportDetailData.getToday_bushu() + "");
            updateLineChart();
        }
    }

    private void updateLineChart() {
        if (mSportDetailData != null){
            mLineChart.setBackgroundColor(Color.WHITE);
            mLineChart.getDescription().setEnabled(false);
            mLineChart.setDrawGridBackground(false);

            // The marker is the popup drawn over a selected point; it needs the chart reference to
            // place itself.
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
            mv.setChartView(mLineChart);
            mLineChart.setMarker(mv);
            mLineChart.setPinchZoom(true);

            // setData creates each point with x equal to its list index, so casting the axis value
            // to int picks the matching list item. substring(5) drops the first five characters of
            // that item's date text before it is used as the label.
            mLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (mSportDetailData != null){
                        return mSportDetailData.getList().get((int)value).getDate().substring(5);
                    }
                    return super.getFormattedValue(value);
                }
            });
            YAxis leftAxis = mLineChart.getAxisLeft();
            // Both y axes are hidden, but the left axis still computes the minimum that the fill
            // formatter reads.
            leftAxis.setEnabled(false);

            YAxis rightAxis = mLineChart.getAxisRight();
            rightAxis.setEnabled(false);

            // The data is set before animateX so that the animation has points to draw.
            setData();
            mLineChart.animateX(1500);
            Legend l1 = mLineChart.getLegend();
            l1.setForm(Legend.LegendForm.LINE);
        }
    }

    private void setData() {
        // The chart gets one point per list item, and an empty list gives an empty dataset.
        int count = mSportDetailData.getList().size();
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < count; i ++) {
            // For example, list item 3 becomes an entry at x = 3 whose y is that item's step
            // value. The icon attached to each entry is not drawn, because setDrawIcons(false) is
            // set on the dataset.
            values.add(new Entry(i, Float.valueOf(mSportDetailData.getList().get(i).getBushu()), getResources().getDrawable(R.drawable.ic_home_scan)));
        }

        LineDataSet set1;

        // On a later load the existing dataset keeps its styling and only its values are replaced.
        // The three notify calls make the chart recompute its ranges. Otherwise a styled dataset
        // is built once in the else branch.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();

        } else {
            // create a dataset
            set1 = new LineDataSet(values, "步数");

            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);

            // black lines and points
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // text size of values
            set1.setValueTextSize(9f);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // set the filled area
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill area runs from the line down to the bottom of the left axis range.
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            mLineChart.setData(data);
        }
    }

    private void getData() {
        // On success the new result replaces any earlier data before the views are redrawn.
        obtainPresenter(SportPresenter.class).getSportDetailData(mUId, new HttpResponseListener<SportDetailData>() {
            @Override
            public void onSuccess(SportDetailData sportDetailData) {
                mSportDetailData = sportDetailData;
                updateUI();
            }

            @Override
            public void onFailed(String message) {
                showShortToast(message);
            }
        });
    }

    @OnClick(R.id.left_ll)
    public void onViewClicked(View view) {
        // Only the back area is bound, and tapping it closes this screen.
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
        }
    }
}
