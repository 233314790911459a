// Stand-in for the Chart base class of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: a view that keeps its data, draws it (subclasses draw the data
// itself; this class draws the no-data text, the description and the legend), grows it in with an animation, and
// reports taps on entries to a listener; a marker view is drawn over the entry a tap picked.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the data has grown in, 0 to 1, along x and along y. */
    protected float phaseX = 1f, phaseY = 1f;
    protected float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean highlightPerDrag = true;
    private boolean highlightPerTap = true;
    private com.github.mikephil.charting.components.IMarker marker;
    /** The entry the last tap picked, where the marker is drawn; null when none. */
    private Highlight picked;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        offsetLeft = offsetTop = offsetRight = offsetBottom = 10 * d;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data; the chart shows its no-data text again. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** True when there is no data or it has no entries. */
    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** The view drawn over the entry that a tap picks. */
    public void setMarker(com.github.mikephil.charting.components.IMarker marker) {
        this.marker = marker;
    }

    public com.github.mikephil.charting.components.IMarker getMarker() {
        return marker;
    }

    /** Where the marker of a picked entry goes, in pixels, or null when this chart type has no such point. */
    protected float[] getMarkerPosition(Highlight highlight) {
        return null;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Extra room around the chart, in dp. */
    public void setExtraTopOffset(float top) {
        offsetTop = (10 + top) * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * Draws the chart into a JPEG of the given quality under the phone's pictures folder (DCIM); false when the chart
     * has no size yet or the file cannot be written.
     */
    public boolean saveToGallery(String fileName, int quality) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(getWidth(), getHeight(), android.graphics.Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, fileName))) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float d = getResources().getDisplayMetrics().density;
        offsetLeft = (10 + left) * d;
        offsetTop = (10 + top) * d;
        offsetRight = (10 + right) * d;
        offsetBottom = (10 + bottom) * d;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animateXY(durationMillis, 0);
    }

    /** Kept as set: this stand-in does not drag. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** Whether a tap picks (highlights and reports) the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Picks an entry as a tap does (null picks none); callListener reports the pick to the listener. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        picked = highlight;
        invalidate();
        if (callListener && selectionListener != null) {
            if (highlight == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(getEntryForHighlight(highlight), highlight);
            }
        }
    }

    /** The data changed in place: drawn afresh. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateXY(0, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        if (durationMillisX > 0) {
            ValueAnimator x = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
            x.addUpdateListener(a -> { phaseX = (Float) a.getAnimatedValue(); invalidate(); });
            phaseX = 0f;
            x.start();
        }
        if (durationMillisY > 0) {
            ValueAnimator y = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
            y.addUpdateListener(a -> { phaseY = (Float) a.getAnimatedValue(); invalidate(); });
            phaseY = 0f;
            y.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        float[] at = marker != null && picked != null ? getMarkerPosition(picked) : null;
        Entry pickedEntry = at != null ? getEntryForHighlight(picked) : null;
        if (pickedEntry != null) {
            marker.refreshContent(pickedEntry, picked);
            marker.draw(canvas, at[0], at[1]);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        if (description != null && description.isEnabled() && !description.getText().isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - offsetRight, getHeight() - offsetBottom / 2, paint);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    /** One colour key per data set (per slice for a pie), along the bottom left. */
    private void drawLegend(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float x = offsetLeft, y = getHeight() - offsetBottom / 2;
        paint.setTextAlign(Paint.Align.LEFT);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            int keys = legendKeys(set);
            for (int i = 0; i < keys; i++) {
                String label = legendLabel(set, i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - 8 * d, x + 8 * d, y, paint);
                x += 11 * d;
                if (label != null) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(label, x, y, paint);
                    x += paint.measureText(label) + 8 * d;
                }
            }
        }
    }

    int legendKeys(DataSet<? extends Entry> set) {
        return 1;
    }

    String legendLabel(DataSet<? extends Entry> set, int index) {
        return set.getLabel();
    }

    /** The text for a value: the data set's formatter, or the number with one decimal. */
    protected String format(DataSet<? extends Entry> set, float value) {
        ValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value) : String.format(java.util.Locale.US, "%.1f", value);
    }

    protected abstract void drawData(Canvas canvas);

    /** The entry under a tap, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight highlight);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            picked = highlightPerTap ? getHighlightByTouchPoint(event.getX(), event.getY()) : null;
            invalidate();
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && selectionListener != null) {
            Highlight h = picked;
            if (h == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(getEntryForHighlight(h), h);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
