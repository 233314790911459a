// Stand-in for the Description of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the small text in a chart's corner, drawn when enabled and not empty.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
