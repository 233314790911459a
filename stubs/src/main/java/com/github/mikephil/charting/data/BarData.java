// Stand-in for the BarData of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the series of a bar chart and the width of a bar in x units.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
