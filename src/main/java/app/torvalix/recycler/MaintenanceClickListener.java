/*
 * Click listener that opens VhmsMaintenance for one maintenance record and passes each of its
 * fields as a string-keyed intent extra. The "update" extra carries "UPDATE", the same literal
 * that CategoryCallback compares updateMode with.
 */
package app.torvalix.recycler;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.vhms.activity.VhmsMaintenance;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance;

public class MaintenanceClickListener implements View.OnClickListener {

    public final MaintenanceAdapter adapter;
    /**
     * Captured when the row is bound; the extras take its values as they are at the moment of the
     * click.
     */
    public final ClsVhmsMaintenance maintenance;

    public MaintenanceClickListener(MaintenanceAdapter adapter, ClsVhmsMaintenance maintenance) {
        this.adapter        = adapter;
        this.maintenance    = maintenance;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, VhmsMaintenance.class);
        i.putExtra("pid", maintenance.getPid());
        i.putExtra("equip_no", maintenance.getEquip_no());
        i.putExtra("tanggal", maintenance.getTanggal());
        i.putExtra("jam_awal", maintenance.getJam_awal());
        i.putExtra("jam_akhir", maintenance.getJam_akhir());
        i.putExtra("category", maintenance.getCategory());
        i.putExtra("lokasi", maintenance.getLokasi());
        i.putExtra("problem", maintenance.getProblem());
        i.putExtra("identification", maintenance.getIdentification());
        i.putExtra("corrective_action", maintenance.getCorrective_action());
        i.putExtra("status_pica", maintenance.getStatus_pica());
        i.putExtra("pic", maintenance.getPic());
        i.putExtra("update", "UPDATE");
        adapter.context.startActivity(i);
    }
}
