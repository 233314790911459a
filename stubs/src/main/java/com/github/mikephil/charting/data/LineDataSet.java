// Stand-in for the LineDataSet of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the points of one line, its width, point circles, highlight colour and
// an optional filled area under it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 2.5f;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private int highLightColor = Color.rgb(255, 187, 115);

    private boolean drawCircleHole = true;

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /** Kept as set: this stand-in draws straight segments between the points. */
    private Mode mode = Mode.LINEAR;

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Line width in dp, kept between 0.2 and 10 as in the library. */
    private android.graphics.drawable.Drawable fillDrawable;

    /** The fill under the line as a drawable (the fill colour otherwise). */
    public void setFillDrawable(android.graphics.drawable.Drawable drawable) {
        fillDrawable = drawable;
    }

    public android.graphics.drawable.Drawable getFillDrawable() {
        return fillDrawable;
    }

    /** Kept only: entries carry no icons here, lines and the legend form are drawn solid. */
    public void setDrawIcons(boolean enabled) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormLineDashEffect(android.graphics.DashPathEffect effect) {
    }

    public void setFormSize(float size) {
    }

    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        if (radius >= 1f) {
            circleRadius = radius;
        }
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    /** Kept as set: this stand-in draws the circles filled. */
    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }
}
