/*
 * Chart marker that shows the highlighted value as a whole number in one text view and sits
 * centred above the touched point. The chart passes the highlighted entry to refreshContent and
 * then places the view using getOffset.
 */
package chart;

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

public class PayloadMarkerView extends MarkerView {

    /**
     * Looked up in the inflated marker layout, so that layout needs a tvContent view or this stays
     * null.
     */
    public TextView contentView;

    public PayloadMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // Moves left by half the width and up by the full height, so a 120 by 60 marker is drawn
        // at (-60, -60) from the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Candle entries show their high and every other entry shows its y, each formatted with no
        // decimals and with grouping separators.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            contentView.setText(ViewUtils.newBuilder("")
                    .append(Utils.formatNumber(ce.getHigh(), 0, true)).toString());
        } else {

            contentView.setText(ViewUtils.newBuilder("")
                    .append(Utils.formatNumber(e.getY(), 0, true)).toString());
        }

        // Called after the text is set so the marker measures and lays itself out again with the
        // new content.
        super.refreshContent(e, highlight);
    }
}
