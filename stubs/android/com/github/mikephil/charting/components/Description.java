/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's description (no text of its own here).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
