/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets a LineChart draws.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> mDataSets;

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** The chart takes the bounds from the entries each time it draws. */
    public void notifyDataChanged() {
    }
}
