/*
 * Opens the close-loop detail screen for one pump row of PumpStatusAdapter. It reads the adapter's
 * context and pump list only when the click happens.
 */
package app.closeloop.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoopDetail;

public class PumpDetailClickListener implements View.OnClickListener {

    public final PumpStatusAdapter pumpStatusAdapter;
    /**
     * The index is captured when the row is bound, so a click reads whatever item sits at that
     * index in the adapter's list at click time.
     */
    public final int position;

    public PumpDetailClickListener(PumpStatusAdapter sumpAdapter, int position) {
        this.pumpStatusAdapter = sumpAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Plain startActivity is used, so no result comes back; these camelCase keys match the
        // ones SummaryDetailClickListener sends to the same screen.
        Intent intent = new Intent(pumpStatusAdapter.context, CloseLoopDetail.class);
        intent.putExtra("woNumber", pumpStatusAdapter.pumps.get(this.position).getWO_NUMBER());
        intent.putExtra("namaPump", pumpStatusAdapter.pumps.get(this.position).getNAMA_POMPA());
        intent.putExtra("namaSump", pumpStatusAdapter.pumps.get(this.position).getNAMA_SUMP());
        intent.putExtra("dateStart", pumpStatusAdapter.pumps.get(this.position).getTANGGAL());
        pumpStatusAdapter.context.startActivity(intent);
    }
}
