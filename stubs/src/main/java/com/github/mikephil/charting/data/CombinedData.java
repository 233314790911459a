// Stand-in for the CombinedData of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the bar data and the line data that one CombinedChart draws together.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        barData = data;
        refill();
    }

    public void setData(LineData data) {
        lineData = data;
        refill();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    /** The sets of both, for the bounds, the legend and the entry count. */
    private void refill() {
        getDataSets().clear();
        if (barData != null) getDataSets().addAll(barData.getDataSets());
        if (lineData != null) getDataSets().addAll(lineData.getDataSets());
    }
}
