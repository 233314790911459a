// Stand-in for the ComponentBase of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: a part of a chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = 0xFF444444;

    /** The labels' text size in sp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    private float xOffset = 5f;
    private float yOffset = 5f;

    /** The offsets from the chart's edge in dp; kept only, this stand-in lays its parts out itself. */
    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
