/*
 * Opens McmtServiceActivity for one maintenance record when its row is tapped. It copies the
 * record's fields into intent extras and starts the activity from the adapter's context.
 */
package mcmt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.mcmt.activity.McmtServiceActivity;
import com.calnovik.onepama.indo.mcmt.model.ClsMcmtMaintenance;

public class ServiceClickListener implements View.OnClickListener {

    public final ClsMcmtMaintenance maintenance;
    public final McmtMaintenanceAdapter adapter;

    public ServiceClickListener(McmtMaintenanceAdapter adapter, ClsMcmtMaintenance maintenance) {
        this.adapter = adapter;
        this.maintenance = maintenance;
    }

    @Override
    public void onClick(View v) {
        Intent mcmtService = new Intent(adapter.context, McmtServiceActivity.class);
        // Sends eleven of the record's fields, each under its own string key. A key renamed here
        // must also be renamed wherever these extras are read.
        mcmtService.putExtra("pid", maintenance.getPid());
        mcmtService.putExtra("tanggal", maintenance.getTanggal());
        mcmtService.putExtra("jam_awal", maintenance.getJam_awal());
        mcmtService.putExtra("jam_akhir", maintenance.getJam_akhir());
        mcmtService.putExtra("category", maintenance.getCategory());
        mcmtService.putExtra("lokasi", maintenance.getLokasi());
        mcmtService.putExtra("problem", maintenance.getProblem());
        mcmtService.putExtra("identification", maintenance.getIdentification());
        mcmtService.putExtra("corrective_action", maintenance.getCorrective_action());
        mcmtService.putExtra("status_pica", maintenance.getStatus_pica());
        mcmtService.putExtra("pic", maintenance.getPic());
        // The constant extra "UPDATE" is added on every launch from this listener, along with the
        // record's fields.
        mcmtService.putExtra("update", "UPDATE");
        adapter.context.startActivity(mcmtService);
    }
}
