/*
 * Handles a row click by passing the tool captured when the listener was built to the item click
 * listener's onItemClick. The adapter argument is accepted but not kept.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

public class AlatClickListener implements View.OnClickListener {
    public final TcalListAlatAdapter.ItemClickListener listener;
    public final ClsTcalListAlat tool;

    public AlatClickListener(TcalListAlatAdapter adapter, TcalListAlatAdapter.ItemClickListener listener, ClsTcalListAlat tool) {
        this.listener = listener;
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.tool);
    }
}
