// Stand-in for the MPPointF of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: a point (x, y).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
