/*
 * Chart value listener attached to one row of AchChartAdapter at a fixed position. Selecting any
 * value opens the daily detail for that row's EGI through the static VhmsAchDownload instance,
 * unless the adapter's mode is "weekly". Clearing the selection does nothing.
 */
package app.torvalix.recycler;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownload;

public class AchChartSelectListener implements OnChartValueSelectedListener {

    public final AchChartAdapter adapter;
    public final int position;

    public AchChartSelectListener(AchChartAdapter adapter, int position) {
        this.adapter        = adapter;
        this.position       = position;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The position is looked up in adapter.items only at selection time, so it must still be a
        // valid index then.
        if (!adapter.mode.equals("weekly"))
            VhmsAchDownload.instance.openDetail("daily", adapter.items.get(position).getEgi());
    }

    @Override
    public void onNothingSelected() {

    }
}
