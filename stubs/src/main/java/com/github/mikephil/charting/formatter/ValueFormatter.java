// Stand-in for the ValueFormatter of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: turns a value into the text drawn for it (by default the number).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The older axis form (IAxisValueFormatter): the same text as for the value alone. */
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
