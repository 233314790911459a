// Stand-in for the PieData of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the one data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
