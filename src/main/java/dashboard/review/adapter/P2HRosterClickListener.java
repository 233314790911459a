/*
 * Opens P2HDriverUpdatePlanDaily for one tapped roster row, copying its date, shift, company, NRP,
 * name and getHari_ke value into the "tanggal", "shift", "dept", "nrp", "nama" and "harike"
 * extras.
 */
package dashboard.review.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.phd.activity.P2HDriverUpdatePlanDaily;

public class P2HRosterClickListener implements View.OnClickListener {
    /**
     * This is the index captured at bind time. It is resolved against adapter.items only when the
     * row is tapped, so after filtering it points into the filtered list.
     */
    public final int position;
    public final P2HRosterAdapter adapter;

    public P2HRosterClickListener(P2HRosterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each extra re-reads adapter.items at the same index, so all six come from the row that
        // is current when the tap happens.
        Intent i = new Intent(adapter.context, P2HDriverUpdatePlanDaily.class);
        i.putExtra("tanggal", adapter.items.get(position).getTanggal());
        i.putExtra("shift", adapter.items.get(position).getShift());
        i.putExtra("dept", adapter.items.get(position).getCompany());
        i.putExtra("nrp", adapter.items.get(position).getNrp());
        i.putExtra("nama", adapter.items.get(position).getNama());
        i.putExtra("harike", adapter.items.get(position).getHari_ke());
        adapter.context.startActivity(i);
    }
}
