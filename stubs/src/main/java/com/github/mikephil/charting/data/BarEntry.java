// Stand-in for the BarEntry of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: one bar of a bar chart, at x with height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
