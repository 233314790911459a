// Stand-in for the PieChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: draws one slice per entry, sized by its share of the total and coloured from
// the data set, with an optional hole, value labels (raw values, or percentages when asked) inside or outside
// the slices, and slice labels. A tap picks the slice under it; with rotation enabled a drag turns the pie.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private float lastTouchAngle = Float.NaN;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** Whether the hole's centre text is drawn; this chart has no centre text, so it only keeps the setting. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    private boolean drawCenterText = true;

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** Whether the slices' entry labels are drawn. */
    public void setDrawEntryLabels(boolean enabled) {
        setDrawSliceText(enabled);
    }

    /** Older name of setDrawEntryLabels: whether slice labels are drawn. */
    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (PieEntry e : set.getEntries()) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float total = total(set);
        if (total <= 0) {
            return;
        }
        float w = getWidth() - offsetLeft - offsetRight, h = getHeight() - offsetTop - offsetBottom;
        float radius = Math.min(w, h) / 2f;
        float cx = offsetLeft + w / 2f, cy = offsetTop + h / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        List<PieEntry> entries = set.getEntries();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);
            angle += sweep;
        }
        if (set.getSliceSpace() > 0 && entries.size() > 1) {   // the gaps: a background line along each slice's edge
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(set.getSliceSpace() * getResources().getDisplayMetrics().density);
            float edge = rotationAngle;
            for (PieEntry e : entries) {
                double a = Math.toRadians(edge);
                canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(a), cy + radius * (float) Math.sin(a), paint);
                edge += Math.abs(e.getValue()) / total * 360f * phaseY;
            }
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float r = outside ? radius * (1f + set.getValueLinePart1Length()) : (drawHole ? radius * 0.75f : radius * 0.6f);
            float x = cx + (float) Math.cos(mid) * r, y = cy + (float) Math.sin(mid) * r;
            if (outside) {
                float x2 = x + (Math.cos(mid) >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                paint.setColor(Color.DKGRAY);
                canvas.drawLine(cx + (float) Math.cos(mid) * radius, cy + (float) Math.sin(mid) * radius, x, y, paint);
                canvas.drawLine(x, y, x2, y, paint);
                x = x2;
            }
            StringBuilder text = new StringBuilder();
            if (set.isDrawValuesEnabled()) {
                text.append(format(set, usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue()));
            }
            if (drawEntryLabels && e.getLabel() != null) {
                text.append(text.length() > 0 ? " " : "").append(e.getLabel());
            }
            if (text.length() > 0) {
                paint.setColor(set.getValueTextColor());
                canvas.drawText(text.toString(), x, y, paint);
            }
            angle += sweep;
        }
    }

    @Override
    int legendKeys(DataSet<? extends Entry> set) {
        return set.getEntryCount();
    }

    @Override
    String legendLabel(DataSet<? extends Entry> set, int index) {
        return ((PieDataSet) set).getEntries().get(index).getLabel();
    }

    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - circle.centerY(), x - circle.centerX()));
        return (float) ((a + 360) % 360);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - circle.centerX(), dy = y - circle.centerY();
        float radius = circle.width() / 2f;
        if (radius <= 0 || dx * dx + dy * dy > radius * radius) {
            return null;
        }
        PieDataSet set = data.getDataSet();
        float total = total(set);
        float angle = ((angleOf(x, y) - rotationAngle) % 360 + 360) % 360;
        float start = 0;
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, entries.get(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return data.getDataSet().getEntries().get((int) highlight.getX());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotationEnabled && !isEmpty()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchAngle = angleOf(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    float now = angleOf(event.getX(), event.getY());
                    if (!Float.isNaN(lastTouchAngle)) {
                        rotationAngle = (rotationAngle + now - lastTouchAngle + 360) % 360;
                        invalidate();
                    }
                    lastTouchAngle = now;
                    return true;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
