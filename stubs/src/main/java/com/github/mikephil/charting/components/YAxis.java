// Stand-in for the YAxis of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: a vertical axis (left or right) of a line chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    /** Kept as set: this stand-in draws the labels outside the plot. */
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    private final AxisDependency side;

    /** Kept only: no zero line is drawn. */
    public void setDrawZeroLine(boolean enabled) {
    }

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
