/*
 * Displays maintenance records in a RecyclerView, one row per ClsMcmtMaintenance, and sends taps
 * to ServiceClickListener. Each bind fills four text views and colours the status by its
 * upper-cased value. It also attaches a listener that holds the record, so a tap opens the service
 * screen for that record.
 */
package mcmt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.mcmt.model.ClsMcmtMaintenance;

import java.util.List;

public class McmtMaintenanceAdapter extends RecyclerView.Adapter {

    public List<ClsMcmtMaintenance> maintenances;
    public Context context;

    public McmtMaintenanceAdapter(Context context, List<ClsMcmtMaintenance> maintenances) {
        this.context = context;
        this.maintenances = maintenances;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_cas_maintenance, parent, false);
        return new MaintenanceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if (maintenances != null) {
            return maintenances.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaintenanceViewHolder holder1 = (MaintenanceViewHolder) holder;
        ClsMcmtMaintenance maintenance = maintenances.get(position);
        holder1.unitTxt.setText(maintenance.getCategory());
        // The status is shown upper-cased, and the colour test below uses the same upper-cased
        // value, so the text and the colour always agree. getStatus_pica must return non-null
        // here.
        holder1.statusTxt.setText(maintenance.getStatus_pica().toUpperCase());
        holder1.tanggalTxt.setText(maintenance.getTanggal());
        holder1.problemTxt.setText(maintenance.getProblem());

        // Picks one of three fixed colours: one for CLOSED, one for CONTINUE, and one for every
        // other status. Because the comparison uses the upper-cased value, a stored "closed" also
        // matches CLOSED.
        if (maintenance.getStatus_pica().toUpperCase().equals("CLOSED"))
            holder1.statusTxt.setTextColor(Color.parseColor("#03DAC5"));
        else if (maintenance.getStatus_pica().toUpperCase().equals("CONTINUE"))
            holder1.statusTxt.setTextColor(Color.parseColor("#F9AA33"));
        else
            holder1.statusTxt.setTextColor(Color.parseColor("#E30425"));

        // The listener holds the record object, not the position, so it points at the same record
        // even if the list changes before the tap.
        holder1.master.setOnClickListener(new ServiceClickListener(this, maintenance));
    }

    public class MaintenanceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;
        public TextView unitTxt;
        public TextView statusTxt;
        public TextView tanggalTxt;
        public TextView problemTxt;

        public MaintenanceViewHolder(View itemView) {
            super(itemView);
            master = itemView.findViewById(R.id.rlt_master);
            unitTxt = itemView.findViewById(R.id.tv_unit);
            statusTxt = itemView.findViewById(R.id.tv_status);
            tanggalTxt = itemView.findViewById(R.id.tv_tanggal);
            problemTxt = itemView.findViewById(R.id.tv_problem);
        }
    }

}
