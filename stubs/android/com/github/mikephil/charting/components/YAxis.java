/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis and its range (set by the chart
 * from the data).
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public float mAxisMinimum;
    public float mAxisMaximum = 1f;

    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
