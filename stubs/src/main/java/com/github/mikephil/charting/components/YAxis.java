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
    /** Kept as set: this stand-in draws no separate zero line. */
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    /** Kept as set: the room above the highest value, in percent of the range; this stand-in scales to the data. */
    private float spaceTop = 10f;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
