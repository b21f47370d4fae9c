/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a line data set (LineDataSet).
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
