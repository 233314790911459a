/*
 * Click listener for one row of AchChartAdapter that opens the daily detail for the row's EGI
 * through VhmsAchDownload.instance, except when the adapter mode is "weekly". The position is
 * fixed at construction and read from adapter.items on each click.
 */
package app.torvalix.recycler;

import android.view.View;

import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownload;

public class AchDownloadClickListener implements View.OnClickListener {

    public final AchChartAdapter adapter;
    public final int position;

    public AchDownloadClickListener(AchChartAdapter adapter, int position) {
        this.adapter        = adapter;
        this.position   = position;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.mode.equals("weekly"))
            VhmsAchDownload.instance.openDetail("daily", adapter.items.get(position).getEgi());
    }
}
