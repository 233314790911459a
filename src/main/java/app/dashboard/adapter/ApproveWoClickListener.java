/*
 * Opens the work order approval form for one row of ApproveWoAdapter and passes that row's header
 * fields as intent extras.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;

public class ApproveWoClickListener implements View.OnClickListener {
    public final ApproveWoAdapter adapter;
    public final ApproveWoAdapter.ApproveWoViewHolder holder;
    public final int position;

    public ApproveWoClickListener(ApproveWoAdapter adapter, ApproveWoAdapter.ApproveWoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The green indicator is visible only for rows with an approve remark, so a click on an
        // already approved order does nothing; the check reads the view state set in
        // onBindViewHolder.
        if (holder.greenIndicator.getVisibility() != View.VISIBLE) {
            Intent i = new Intent(adapter.context, QuarotixFormApproveWoMechanic.class);
            // Values come from adapter.items, the list currently shown, at the position saved when
            // the row was bound.
            i.putExtra("pid", adapter.items.get(position).getPid());
            i.putExtra("tanggal", adapter.items.get(position).getTanggal());
            i.putExtra("wonumber", adapter.items.get(position).getWonumber());
            i.putExtra("wodesc", adapter.items.get(position).getWodesc());
            i.putExtra("unitnomor", adapter.items.get(position).getEquipno());
            i.putExtra("lokasiunit", adapter.items.get(position).getLokasiunit());
            i.putExtra("statusunit", adapter.items.get(position).getStatusunit());
            i.putExtra("estdurasi", adapter.items.get(position).getEstdurasi());

            adapter.context.startActivity(i);
        }
    }
}
