/*
 * Lists outstanding maintenance plans. Each row shows the planned date and no_lambung, the dept
 * and due date, the status, and the actual take-up date and start time when present. Each row has
 * two buttons: take-up goes through TakeupMaintenanceListener and revise goes through
 * PlanMaintenanceListener. Both read the record from items by the index captured at bind time.
 * Status colouring follows the same rules as MaintenanceAdapter.
 */
package app.zaldano.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingMaintenanceSarana;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Raw adapter type; binds cast to MaintenanceViewHolder, the only holder created.
 */
public class OutstandingMaintenanceAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsOutstandingMaintenanceSarana> items;

    public OutstandingMaintenanceAdapter(Context context, List<ClsOutstandingMaintenanceSarana> items) {
        this.context = context;
        this.items = items;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.rv_outstanding_maintenance_sarana,
                viewGroup,
                false
        );
        return new MaintenanceViewHolder(v);
    }

    /**
     * Description example: dept "A" and duedate 3 give "Dept A - Duedate 3 days". Take-up text
     * swaps a null tanggal_aktual or time_start for "", so a row with neither shows a single
     * space. tanggal_plan and status are not guarded and must be non-null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((MaintenanceViewHolder) viewHolder).date.setText(String.format(
                "%s / %s",
                items.get(i).getTanggal_plan().split("T")[0],
                items.get(i).getNo_lambung()
        ));
        ((MaintenanceViewHolder) viewHolder).description.setText(String.format(
                "Dept %s - Duedate %s days",
                items.get(i).getDept(),
                items.get(i).getDuedate()
        ));
        ((MaintenanceViewHolder) viewHolder).status.setText(items.get(i).getStatus());
        ((MaintenanceViewHolder) viewHolder).takeup.setText(String.format(
                "%s %s",
                items.get(i).getTanggal_aktual() == null ? "" : items.get(i).getTanggal_aktual().split("T")[0],
                items.get(i).getTime_start() != null ? items.get(i).getTime_start() : ""
        ));

        // Case-sensitive: RFU gets approved, OUTSTANDING gets rejected, MAINTENANCE gets
        // colorAccent, and every other value gets colorPrimary.
        if (items.get(i).getStatus().equals("RFU"))
            ((MaintenanceViewHolder) viewHolder).status.setTextColor(context.getResources().getColor(R.color.approved));
        else if (items.get(i).getStatus().equals("OUTSTANDING"))
            ((MaintenanceViewHolder) viewHolder).status.setTextColor(context.getResources().getColor(R.color.rejected));
        else if (items.get(i).getStatus().equals("MAINTENANCE"))
            ((MaintenanceViewHolder) viewHolder).status.setTextColor(context.getResources().getColor(R.color.colorAccent));
        else
            ((MaintenanceViewHolder) viewHolder).status.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        ((MaintenanceViewHolder) viewHolder).takeupButton.setOnClickListener(new TakeupMaintenanceListener(this, i));
        ((MaintenanceViewHolder) viewHolder).reviseButton.setOnClickListener(new PlanMaintenanceListener(this, i));
    }

    /**
     * Holds the row's text views and its two action buttons; the row itself has no click handler.
     */
    public class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public TextView date, description, status, takeup;
        public Button takeupButton, reviseButton;

        public MaintenanceViewHolder(View v) {
            super(v);
            date = v.findViewById(R.id.tanggal_plan);
            description = v.findViewById(R.id.deskripsi);
            status = v.findViewById(R.id.status);
            takeup = v.findViewById(R.id.takeup);
            reviseButton = v.findViewById(R.id.btn_revisi);
            takeupButton = v.findViewById(R.id.btn_takeup);
            RelativeLayout layout = v.findViewById(R.id.rl_takeup);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
