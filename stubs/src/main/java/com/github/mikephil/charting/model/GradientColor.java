// Stand-in for the GradientColor of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the start (top) and end (bottom) colour of a bar's gradient.
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
