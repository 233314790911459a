/*
 * Opens DetailDashboardRedoMekanik for one redo row when clicked. It keeps the adapter and a row
 * position, and reads that index from the adapter's displayedItems only at click time, so it sees
 * whatever list is current then. equip_no goes into the Intent under the key "unit", along with
 * wo_tanggal, wo_desc, wo_no and redo_wo.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.DetailDashboardRedoMekanik;

public class OpenRedoDetailClickListener implements View.OnClickListener {

    private final RedoAdapter adapter;
    private final int position;


    public OpenRedoDetailClickListener(RedoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailDashboardRedoMekanik.class);
        intent.putExtra("unit", adapter.displayedItems.get(position).getEquip_no());
        intent.putExtra("wotanggal", adapter.displayedItems.get(position).getWo_tanggal());
        intent.putExtra("wodesc", adapter.displayedItems.get(position).getWo_desc());
        intent.putExtra("wono", adapter.displayedItems.get(position).getWo_no());
        intent.putExtra("redowo", adapter.displayedItems.get(position).getRedo_wo());
        adapter.context.startActivity(intent);
    }
}
