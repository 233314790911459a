// Stand-in for the BarData of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the series of a bar chart and the width of a bar in x units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /** The sets of the list, all BarDataSets. */
    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets.toArray(new BarDataSet[0]));
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
