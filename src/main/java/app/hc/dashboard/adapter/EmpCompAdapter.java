/*
 * Shows one row per Proporsi record in the rv_emp_comp layout: an employee type description, an
 * achievement value with a percent sign, and an actual value. The Context argument is not stored.
 * The list is kept as given and read both for the count and for each bind.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboardMain;
import com.calnovik.onepama.general.R;

import java.util.List;

public class EmpCompAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly on every bind, so it must be changed together with a notify call on the
     * adapter.
     */
    public List<ClsHcMetricsDashboardMain.Proporsi> items;

    public EmpCompAdapter(Context context, List<ClsHcMetricsDashboardMain.Proporsi> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_emp_comp, parent,
                false);

        return new EmpCompViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmpCompViewHolder empCompViewHolder = (EmpCompViewHolder) holder;
        empCompViewHolder.groupDesc.setText(items.get(position).getEmp_type_desc());
        // The achievement is shown in its plain string form with "%" added, so a value whose
        // string form is 87.5 shows as 87.5%.
        empCompViewHolder.tm.setText(String.valueOf(items.get(position).getAch())+"%");
        // The actual value gets no grouping and no suffix.
        empCompViewHolder.ytd.setText(String.valueOf(items.get(position).getActual()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * tm receives the achievement and ytd receives the actual value in onBindViewHolder.
     */
    public class EmpCompViewHolder extends RecyclerView.ViewHolder {

        public TextView groupDesc, tm, ytd;

        public EmpCompViewHolder(View itemView) {
            super(itemView);

            groupDesc = itemView.findViewById(R.id.tv_group_desc);
            tm = itemView.findViewById(R.id.tv_tm);
            ytd = itemView.findViewById(R.id.tv_ytd);
        }

    }
}
