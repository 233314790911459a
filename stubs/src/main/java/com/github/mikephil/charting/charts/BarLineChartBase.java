// Stand-in for the BarLineChartBase of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: a chart on x/y axes. It keeps the axes, a visible x range that can
// be moved along the data (so only part of a long series shows), and draws the plot area's background, grid and
// labels and the y axes' limit lines; subclasses draw the data through toPixelX/toPixelY.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /** Zoom switches, kept as set: this stand-in does not zoom. */
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private float visibleXRangeMin = Float.NaN, visibleXRangeMax = Float.NaN;
    /** The x value at the plot's left edge, or NaN to start at the data's smallest x. */
    private float viewLeftX = Float.NaN;

    protected float minX, maxX, minY, maxY;
    protected float left, top, right, bottom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Kept as set, like the other zoom switches. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Kept as set: this stand-in does not drag. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** The plot shows at least minXRange and at most maxXRange x units at a time. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMin = minXRange;
        visibleXRangeMax = maxXRange;
        invalidate();
    }

    /** Moves the visible range so that it starts at the given x value. */
    public void moveViewToX(float xValue) {
        viewLeftX = xValue;
        invalidate();
    }

    private void computeBounds() {
        minX = Float.MAX_VALUE; maxX = -Float.MAX_VALUE; minY = Float.MAX_VALUE; maxY = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        adjustBounds();
        minX -= xAxis.getSpaceMin();
        maxX += xAxis.getSpaceMax();
        if (!Float.isNaN(axisLeft.getAxisMinimum())) { minY = axisLeft.getAxisMinimum(); maxY = Math.max(maxY, minY); }
        if (!Float.isNaN(axisLeft.getAxisMaximum())) { maxY = Math.max(axisLeft.getAxisMaximum(), minY); }
        if (maxY == minY) { maxY += 1; minY -= 1; }
        float span = maxX - minX;
        if (!Float.isNaN(visibleXRangeMax) && span > visibleXRangeMax) {
            float start = Float.isNaN(viewLeftX) ? minX : Math.max(minX, Math.min(viewLeftX, maxX - visibleXRangeMax));
            minX = start;
            maxX = start + visibleXRangeMax;
        } else if (!Float.isNaN(visibleXRangeMin) && span < visibleXRangeMin) {
            maxX = minX + visibleXRangeMin;
        }
        if (maxX == minX) { maxX += 1; }
    }

    /** Lets a chart type widen the data's bounds (a bar chart starts at 0) before the axis spaces are added. */
    protected void adjustBounds() {
    }

    protected float toPixelX(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left) * phaseX;
    }

    protected float toPixelY(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top) * phaseY;
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeBounds();
        float d = getResources().getDisplayMetrics().density;
        float labelSpace = 14 * d;
        left = offsetLeft + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? 30 * d : 0);
        right = getWidth() - offsetRight - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? 30 * d : 0);
        top = offsetTop + (xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM ? labelSpace : 0);
        bottom = getHeight() - offsetBottom - labelSpace;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        if (xAxis.isEnabled()) {
            paint.setColor(Color.GRAY);
            if (xAxis.isDrawAxisLineEnabled()) {
                float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
                canvas.drawLine(left, y, right, y, paint);
            }
            float step = Math.max(xAxis.getGranularity(), (maxX - minX) / xAxis.getLabelCount());
            step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(minX / step) * step; x <= maxX; x += step) {
                float px = toPixelX(x);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(px, top, px, bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    ValueFormatter f = xAxis.getValueFormatter();
                    paint.setColor(xAxis.getTextColor());
                    String label = f != null ? f.getFormattedValue(x) : String.valueOf(Math.round(x));
                    float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + labelSpace * 0.8f : top - labelSpace * 0.2f;
                    canvas.drawText(label, px, y, paint);
                }
            }
        }
        drawYAxis(canvas, axisLeft, left, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, right, Paint.Align.LEFT);
        drawLimitLines(canvas, axisLeft);
        drawLimitLines(canvas, axisRight);
        drawValues(canvas);
    }

    /** A y axis's limit lines across the plot, each with its label at the end its position names. */
    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        for (com.github.mikephil.charting.components.LimitLine line : axis.getLimitLines()) {
            if (line.getLimit() < minY || line.getLimit() > maxY) {
                continue;
            }
            float y = toPixelY(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getLineWidth() * d);
            paint.setColor(line.getLineColor());
            canvas.drawLine(left, y, right, y, paint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                com.github.mikephil.charting.components.LimitLine.LimitLabelPosition at = line.getLabelPosition();
                boolean atRight = at == com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_TOP
                        || at == com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean above = at == com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_TOP
                        || at == com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.LEFT_TOP;
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(line.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
                paint.setColor(line.getTextColor());
                paint.setTextAlign(atRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(line.getLabel(), atRight ? right - 4 * d : left + 4 * d,
                        above ? y - 4 * d : y + paint.getTextSize() + 2 * d, paint);
            }
        }
        paint.setStrokeWidth(d);
    }

    @Override
    protected float[] getMarkerPosition(com.github.mikephil.charting.highlight.Highlight highlight) {
        return new float[]{toPixelX(highlight.getX()), toPixelY(highlight.getY())};
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, top, x, bottom, paint);
        }
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(align);
        paint.setColor(axis.getTextColor());
        int count = axis.getLabelCount();
        float gap = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            float value = minY + (maxY - minY) * i / (count - 1);
            ValueFormatter f = axis.getValueFormatter();
            String label = f != null ? f.getFormattedValue(value) : String.format(java.util.Locale.US, "%.1f", value);
            canvas.drawText(label, align == Paint.Align.RIGHT ? x - gap : x + gap, toPixelY(value), paint);
        }
    }

    /** Draws the data sets inside the plot area set up by drawData. */
    protected abstract void drawValues(Canvas canvas);
}
