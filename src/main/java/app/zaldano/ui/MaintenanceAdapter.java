/*
 * Fills a RecyclerView with ClsMaintenanceSarana records, one row each. A bound row shows the
 * planned date and no_lambung, the supplier and department, the status and the percentage, and it
 * colours the status by its value. Tapping a row opens a MaintenanceDetailDialog for that record.
 * The list is kept by reference, so whoever changes it must also notify the adapter.
 */
package app.zaldano.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsMaintenanceSarana;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.elvavik.callback.MaintenanceDetailDialog;

public class MaintenanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Shared with the caller, not copied; getItemCount and every bind read it directly.
     */
    public List<ClsMaintenanceSarana> items;

    public MaintenanceAdapter(Context context, List<ClsMaintenanceSarana> items) {
        this.context = context;
        this.items = items;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_maintenance_sarana, parent, false);
        return new MaintenanceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates MaintenanceItemViewHolder, so this check passes for
        // every row. Dates are cut at the first 'T': a value "aaaaTbbbb" is shown as "aaaa", and a
        // value with no 'T' is shown whole.
        if (holder instanceof MaintenanceItemViewHolder) {
            ((MaintenanceItemViewHolder) holder).date.setText(String.format(
                    "%s / %s",
                    items.get(position).getTanggal_plan().split("T")[0],
                    items.get(position).getNo_lambung()
            ));
            ((MaintenanceItemViewHolder) holder).dept.setText(String.format(
                    "%s / %s",
                    items.get(position).getNama_supplier(),
                    items.get(position).getDept_sarana()
            ));
            ((MaintenanceItemViewHolder) holder).status.setText(items.get(position).getStatus());
            ((MaintenanceItemViewHolder) holder).prosentase.setText(String.format(
                    "Prosentase : %s",
                    items.get(position).getProsentase()
            ));

            // Case-sensitive match: RFU gets approved, OUTSTANDING gets rejected, MAINTENANCE gets
            // colorAccent, and anything else (including "rfu") gets colorPrimary. A null status
            // throws here.
            if (items.get(position).getStatus().equals("RFU"))
                ((MaintenanceItemViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.approved));
            else if (items.get(position).getStatus().equals("OUTSTANDING"))
                ((MaintenanceItemViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.rejected));
            else if (items.get(position).getStatus().equals("MAINTENANCE"))
                ((MaintenanceItemViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            else
                ((MaintenanceItemViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            ((MaintenanceItemViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position fixed at bind time, so the record shown is whatever sits
                    // at that index when the row is tapped.
                    Dialog dialog = new MaintenanceDetailDialog(context, items.get(position));
                    dialog.show();
                    // Applied after show: back presses and outside touches do not dismiss the
                    // detail dialog.
                    dialog.setCancelable(false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views, found once per inflated row and reused across binds.
     */
    public class MaintenanceItemViewHolder extends RecyclerView.ViewHolder {
        public TextView date, dept, status, prosentase;
        public RelativeLayout layout;

        public MaintenanceItemViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.tanggal);
            dept = view.findViewById(R.id.dept);
            status = view.findViewById(R.id.status);
            prosentase = view.findViewById(R.id.prosentase);
            // The whole row container; it carries the click that opens the detail dialog.
            layout = view.findViewById(R.id.rl_takeup);
        }
    }
}
