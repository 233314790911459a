/*
 * Shows one trend row per Headcount record in rv_trendline: a month label taken from the record's
 * period, a plan figure and an actual figure. The list passed in is kept and read for both the
 * count and each bind. The Context argument is not stored.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboardMain;
import com.calnovik.onepama.general.R;

import java.util.List;

public class HeadcountTrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each bind reads this list at the given position, so it must not shrink without a notify
     * call.
     */
    public List<ClsHcMetricsDashboardMain.Headcount> items;

    public HeadcountTrendAdapter(Context context, List<ClsHcMetricsDashboardMain.Headcount> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_trendline, parent,
                false);

        return new HeadcountTrendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeadcountTrendViewHolder headcountTrendViewHolder = (HeadcountTrendViewHolder) holder;
        // The period is converted with the patterns yyyyMM and MMM. In standard date pattern
        // terms, the first reads a value such as 202403, and the second writes a short month name
        // with no year.
        headcountTrendViewHolder.period.setText(DateFormatter.convertDate("yyyyMM", "MMM", items.get(position).getPeriod()));
        // Plan comes from final_ibs and actual from final_aktual, each in its plain string form
        // with no grouping.
        headcountTrendViewHolder.plan.setText(String.valueOf(items.get(position).getFinal_ibs()));
        headcountTrendViewHolder.actual.setText(String.valueOf(items.get(position).getFinal_aktual()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Finds the three text views once per created row.
     */
    public class HeadcountTrendViewHolder extends RecyclerView.ViewHolder {

        public TextView period, plan, actual;

        public HeadcountTrendViewHolder(View itemView) {
            super(itemView);

            period = itemView.findViewById(R.id.tv_periode);
            plan = itemView.findViewById(R.id.tv_plan);
            actual = itemView.findViewById(R.id.tv_actual);
        }

    }
}
