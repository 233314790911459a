/*
 * Chart marker that shows the highlighted entry's value as a whole number, placed above the
 * touched point. Candle entries show their high and any other entry shows its y value, each
 * formatted by the chart library with zero decimal digits and thousands grouping.
 */
package app.galvibex.hauler.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.calnovik.onepama.R;

import app.text.ViewUtils;

/**
 * Custom implementation of the MarkerView.
 */
public class ChartMarkerView extends MarkerView {

    public TextView contentText;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tvContent);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            contentText.setText(ViewUtils.newBuilder("")
                    .append(Utils.formatNumber(ce.getHigh(), 0, true))
                    .toString());

        } else {
            contentText.setText(ViewUtils.newBuilder("")
                    .append(Utils.formatNumber(e.getY(), 0, true))
                    .toString());
        }

        // The superclass call comes after the text is set, so the marker measures and lays itself
        // out with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and lifts it fully above the point: a 120 by 60 marker
        // gets offset (-60, -60), and integer division makes a width of 121 give -60 too.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
