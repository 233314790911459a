// Stand-in for the CombinedChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the bars and the lines of a CombinedData on one pair of axes, drawn in
// the draw order given (bars as BarChart draws them, 0.85 wide, lines through their points with their value labels). A tap picks the nearest entry of any set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder { BAR, LINE }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
        invalidate();
    }

    @Override
    protected void adjustBounds() {
        if (data.getBarData() != null) {
            minY = Math.min(0f, minY);
            minX -= 0.5f;
            maxX += 0.5f;
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) {
                float half = data.getBarData().getBarWidth() / 2;
                for (BarDataSet set : data.getBarData().getDataSets()) {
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
                        drawValue(canvas, set, e, (l + r) / 2, t - 3 * d);
                    }
                }
            } else if (order == DrawOrder.LINE && data.getLineData() != null) {
                for (LineDataSet set : data.getLineData().getDataSets()) {
                    List<Entry> entries = set.getEntries();
                    Path line = new Path();
                    for (int i = 0; i < entries.size(); i++) {
                        float x = toPixelX(entries.get(i).getX()), y = toPixelY(entries.get(i).getY());
                        if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
                    }
                    if (set.isDrawFilledEnabled() && !entries.isEmpty()) {
                        Path fill = new Path(line);
                        fill.lineTo(toPixelX(entries.get(entries.size() - 1).getX()), bottom);
                        fill.lineTo(toPixelX(entries.get(0).getX()), bottom);
                        fill.close();
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(set.getFillColor());
                        paint.setAlpha(set.getFillAlpha());
                        canvas.drawPath(fill, paint);
                        paint.setAlpha(255);
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(set.getLineWidth() * d);
                    paint.setColor(set.getColor(0));
                    canvas.drawPath(line, paint);
                    for (Entry e : entries) {
                        drawValue(canvas, set, e, toPixelX(e.getX()), toPixelY(e.getY()) - 4 * d);
                    }
                }
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<? extends Entry> set, Entry e, float x, float y) {
        if (set.isDrawValuesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
            paint.setColor(set.getValueTextColor());
            canvas.drawText(format(set, e.getY()), x, y, paint);
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<DataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                float dx = toPixelX(e.getX()) - x, dy = toPixelY(e.getY()) - y;
                if (dx * dx + dy * dy < bestDistance) {
                    bestDistance = dx * dx + dy * dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        for (Entry e : data.getDataSets().get(highlight.getDataSetIndex()).getEntries()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }
}
