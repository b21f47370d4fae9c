/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart that draws lines (LineChart).
 */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
