// Stand-in for the IMarker interface of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: what a chart draws over the entry picked by a tap.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
