// Stand-in for the LargeValueFormatter of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: a value shortened with
// a thousands suffix (1500 -> 1.5k, 2000000 -> 2m), whole numbers as they are.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value) {
        double shown = value;
        int step = 0;
        while (Math.abs(shown) >= 1000 && step < SUFFIX.length - 1) {
            shown /= 1000;
            step++;
        }
        return format.format(shown) + SUFFIX[step];
    }
}
