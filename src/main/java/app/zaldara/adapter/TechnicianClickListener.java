/*
 * Starts a sparepart validation activity for the tapped technician of a
 * SubmittedTechnicianAdapter. Mode 0 picks ValidasiPengambilanSparepartActivity and any other mode
 * picks ValidasiPengembalianSparepartActivity. Both intents carry the same extras under
 * pid_submission and technician_nrp.
 */
package app.zaldara.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.ValidasiPengambilanSparepartActivity;
import com.calnovik.general.jiep.zaldara.activity.ValidasiPengembalianSparepartActivity;

public class TechnicianClickListener implements View.OnClickListener
{
    public final SubmittedTechnicianAdapter adapter;
    public final int position;

    public TechnicianClickListener(SubmittedTechnicianAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (this.adapter.mode == 0) { // 0: validate pickup, otherwise validate return
            Intent i = new Intent(adapter.context, ValidasiPengambilanSparepartActivity.class);
            // The values come from the adapter's currently shown list, so after filtering the
            // position indexes the filtered rows.
            i.putExtra("pid_submission", adapter.technicians.get(this.position).getPid());
            i.putExtra("technician_nrp", adapter.technicians.get(this.position).getEmployee_id());
            adapter.context.startActivity(i);
        } else {
            Intent i = new Intent(adapter.context, ValidasiPengembalianSparepartActivity.class);
            i.putExtra("pid_submission", adapter.technicians.get(this.position).getPid());
            i.putExtra("technician_nrp", adapter.technicians.get(this.position).getEmployee_id());
            adapter.context.startActivity(i);
        }
    }
}
