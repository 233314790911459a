package app.cas.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.activity.CasMaintenance;
import com.calnovik.onepama.indo.cas.model.ClsCasMaintenance;

import app.text.ViewUtils;

import java.util.List;

/**
 * CasListMaintenance's records: unit, status (CLOSED green, CONTINUE amber, else red), day and problem; a row opens
 * the record in CasMaintenance in its "UPDATE" mode with the extras the form reads.
 */
public class CasMaintenanceAdapter extends RecyclerView.Adapter<CasMaintenanceAdapter.MaintenanceViewHolder> {

    public final Context context;
    public final List<ClsCasMaintenance> maintenances;

    public CasMaintenanceAdapter(Context context, List<ClsCasMaintenance> maintenances) {
        this.context = context;
        this.maintenances = maintenances;
    }

    @Override
    public int getItemCount() {
        return maintenances == null ? 0 : maintenances.size();
    }

    @Override
    public MaintenanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaintenanceViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cas_maintenance, parent, false));
    }

    @Override
    public void onBindViewHolder(MaintenanceViewHolder holder, int position) {
        ClsCasMaintenance item = maintenances.get(position);
        String status = String.valueOf(item.getStatus_pica()).toUpperCase();
        holder.unit.setText(item.getEquip_no());
        holder.status.setText(status);
        holder.status.setTextColor(Color.parseColor(status.equals("CLOSED") ? "#03DAC5" : status.equals("CONTINUE") ? "#F9AA33" : "#E30425"));
        holder.date.setText(item.getTanggal());
        holder.problem.setText(item.getProblem());
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, CasMaintenance.class);
            intent.putExtra("update", "UPDATE");
            intent.putExtra("pid", item.getPid());
            intent.putExtra("equip_no", item.getEquip_no());
            intent.putExtra("tanggal", item.getTanggal());
            intent.putExtra("jam_awal", item.getJam_awal());
            intent.putExtra("jam_akhir", item.getJam_akhir());
            intent.putExtra("category", item.getCategory());
            intent.putExtra("lokasi", item.getLokasi());
            intent.putExtra("problem", item.getProblem());
            intent.putExtra("identification", item.getIdentification());
            intent.putExtra("corrective_action", item.getCorrective_action());
            intent.putExtra("status_pica", item.getStatus_pica());
            intent.putExtra("pic", item.getPic());
            context.startActivity(intent);
        });
    }

    public static class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public final TextView unit, status, date, problem;

        public MaintenanceViewHolder(View itemView) {
            super(itemView);
            unit = itemView.findViewById(R.id.tv_unit);
            status = itemView.findViewById(R.id.tv_status);
            date = itemView.findViewById(R.id.tv_tanggal);
            problem = itemView.findViewById(R.id.tv_problem);
        }
    }
}
