// Stand-in for the PieEntry of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: one slice's value, with a label or data of the caller's.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value, null);
        this.label = label;
    }

    public PieEntry(float value, Object data) {
        super(0f, value, data);
        this.label = null;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
