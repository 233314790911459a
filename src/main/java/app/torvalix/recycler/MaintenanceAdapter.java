/*
 * RecyclerView adapter that shows each maintenance record as a row with its unit, status, date and
 * problem. onCreateViewHolder inflates rv_cas_maintenance into a MaintenanceViewHolder.
 * onBindViewHolder fills that holder and colours the status by its value. Each bound row gets a
 * MaintenanceClickListener carrying its record, which uses this adapter's context to open the edit
 * screen.
 */
package app.torvalix.recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance;

import app.text.ViewUtils;

import java.util.List;

public class MaintenanceAdapter extends RecyclerView.Adapter {

    /**
     * MaintenanceClickListener reads this context to build and start its intent.
     */
    public Context context;
    public List<ClsVhmsMaintenance> maintenances;

    public MaintenanceAdapter(Context context, List<ClsVhmsMaintenance> data) {
        this.context       = context;
        this.maintenances  = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (maintenances != null)
            return maintenances.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaintenanceViewHolder viewHolder = (MaintenanceViewHolder) holder;
        ClsVhmsMaintenance item = maintenances.get(position);

        viewHolder.unit.setText(item.getEquip_no());
        // status_pica must be non-null. It is upper-cased so the checks below ignore case, e.g.
        // "closed" matches CLOSED.
        viewHolder.status.setText(item.getStatus_pica().toUpperCase());
        viewHolder.date.setText(item.getTanggal());
        viewHolder.problem.setText(item.getProblem());

        // CLOSED and CONTINUE each get their own colour. Any other status, including an empty one,
        // gets the third colour.
        if (item.getStatus_pica().toUpperCase().equals("CLOSED")) {
            viewHolder.status.setTextColor(Color.parseColor("#03DAC5"));
        }
        else if (item.getStatus_pica().toUpperCase().equals("CONTINUE")) {
            viewHolder.status.setTextColor(Color.parseColor("#F9AA33"));
        }
        else {
            viewHolder.status.setTextColor(Color.parseColor("#E30425"));
        }

        // A new listener is set on every bind, replacing the one left from the record this
        // recycled view showed before.
        viewHolder.layout.setOnClickListener(new MaintenanceClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_cas_maintenance, parent, false);
        return new MaintenanceViewHolder(v);
    }

    /**
     * Holds the row's root layout, which takes the click, and its four text views.
     */
    public class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView unit, status, date, problem;

        public MaintenanceViewHolder(View v) {
            super(v);

            layout  = v.findViewById(R.id.rlt_master);
            unit    = v.findViewById(R.id.tv_unit);
            status  = v.findViewById(R.id.tv_status);
            date    = v.findViewById(R.id.tv_tanggal);
            problem = v.findViewById(R.id.tv_problem);
        }
    }
}
