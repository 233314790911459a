/*
 * Handles a tap on a damage detail row's delete icon by passing that row's pid to the hosting
 * LPIPage2's DeleteRincian.
 */
package app.lpi.adapters;

import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.LPIPage2;

public class DeleteRincianClickListener implements View.OnClickListener {
    public final RincianKerusakanAdapter adapter;
    public final int position;

    public DeleteRincianClickListener(RincianKerusakanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * adapter.context must be an LPIPage2, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((LPIPage2) adapter.context).DeleteRincian(adapter.items.get(position).getPid());
    }
}
