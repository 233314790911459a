// Stand-in for the Highlight of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: which entry of which data set was picked (x is the entry's x; for a pie,
// the slice's index).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** The index of the data object in a combined chart; -1 for the charts with one data object. */
    public int getDataIndex() {
        return -1;
    }
}
