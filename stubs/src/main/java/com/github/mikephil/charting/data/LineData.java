// Stand-in for the LineData of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the lines of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }

    /** The sets of the list, all LineDataSets. */
    public LineData(java.util.List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets) {
        super(dataSets.toArray(new LineDataSet[0]));
    }
}
