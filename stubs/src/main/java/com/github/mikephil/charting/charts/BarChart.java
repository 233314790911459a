// Stand-in for the BarChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: each entry drawn as a bar from 0 to its value, centred on its x and
// BarData's bar width wide, in its data set's colour (or gradient) for that index, with the value above it. A tap picks the bar under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With fitBars the x range is widened by half a bar on each side, so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    public boolean isFitBars() {
        return fitBars;
    }

    /** Draws each value above its bar (default) or inside the bar's top. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    /** Groups the bars of each x index side by side (BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
        invalidate();
    }

    @Override
    protected void adjustBounds() {
        minY = Math.min(0f, minY);
        maxY = Math.max(0f, maxY);
        if (fitBars) {
            minX -= data.getBarWidth() / 2;
            maxX += data.getBarWidth() / 2;
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float half = data.getBarWidth() / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float l = toPixelX(e.getX() - half), r = toPixelX(e.getX() + half);
                float t = toPixelY(Math.max(0f, e.getY())), b = toPixelY(Math.min(0f, e.getY()));
                GradientColor g = set.getGradientColor(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                paint.setShader(g == null ? null : new LinearGradient(l, t, l, b, g.getStartColor(), g.getEndColor(), Shader.TileMode.CLAMP));
                canvas.drawRect(l, t, r, b, paint);
                paint.setShader(null);
                if (set.getBarBorderWidth() > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(set.getBarBorderWidth() * d);
                    paint.setColor(Color.BLACK);
                    canvas.drawRect(l, t, r, b, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(format(set, e.getY()), (l + r) / 2, drawValueAboveBar ? t - 3 * d : t + paint.getTextSize() + 2 * d, paint);
                }
            }
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) {
            return null;
        }
        float half = data.getBarWidth() / 2;
        List<BarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (BarEntry e : sets.get(s).getEntries()) {
                if (x >= toPixelX(e.getX() - half) && x <= toPixelX(e.getX() + half)) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        for (BarEntry e : data.getDataSets().get(highlight.getDataSetIndex()).getEntries()) {
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }
}
