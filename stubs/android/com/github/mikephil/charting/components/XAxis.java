/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis and the text of its labels.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends ComponentBase {
    private ValueFormatter mValueFormatter = new ValueFormatter() {
    };

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
