// Stand-in for the XAxis of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the horizontal axis and where its labels go.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Kept as set: this stand-in draws the labels level. */
    private float labelRotationAngle;

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    /** Kept as set: labels are drawn at their x values. */
    private boolean centerAxisLabels;

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
