/*
 * Handles a tap on a sketch row's delete icon by passing that row's pid to the hosting LPIPage2's
 * DeleteSketsa.
 */
package app.lpi.adapters;

import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.LPIPage2;

public class DeleteSketsaClickListener implements View.OnClickListener {
    public final SketsaAdapter adapter;
    public final int position;

    public DeleteSketsaClickListener(SketsaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * adapter.context must be an LPIPage2, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((LPIPage2) adapter.context).DeleteSketsa(adapter.items.get(position).getPid());
    }
}
