// Stand-in for the BarDataSet of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the bars of one series, each bar in the next colour of the set, with
// an optional dark border.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private float barBorderWidth;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Border width in dp; 0 draws none. */
    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }

    public float getBarBorderWidth() {
        return barBorderWidth;
    }
}
