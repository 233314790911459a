/*
 * Shows one card per ClsHcMetricsDashboard record in rv_hc_metrics_dashboard. Each card has a
 * group header, the EOM actual and achievement, and the YTD actual and achievement. The sub header
 * is hidden on every bind. The binding matches HcDashboardFullAdapter line for line, and
 * HcDashboardYtdAdapter uses the same layout with the EOM section hidden.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.NumberFormatter;
import app.text.ViewUtils;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboard;
import com.calnovik.onepama.general.R;

import java.util.List;

public class HcDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind and count, and kept as passed in, without a copy.
     */
    public List<ClsHcMetricsDashboard> items;

    public HcDashboardAdapter(Context context, List<ClsHcMetricsDashboard> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hc_metrics_dashboard, parent,
                false);

        return new HcDashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HcDashboardViewHolder hcDashboardViewHolder = (HcDashboardViewHolder) holder;
        // Converting to long drops any fraction toward zero, so an actual of 12.9 shows as 12 and
        // -3.7 as -3.
        long aEom = new Double(items.get(position).getA_eom()).longValue();
        long aYtd = new Double(items.get(position).getA_ytd()).longValue();
        hcDashboardViewHolder.header.setText(items.get(position).getGroup_desc());
        // The sub header is hidden on every bind, so a recycled card never shows it.
        hcDashboardViewHolder.subHeader.setVisibility(View.GONE);
        // The actual is written as a plain integer, with no thousands formatting.
        hcDashboardViewHolder.value1.setText(String.valueOf(aEom));
        // The achievement is turned into its string form, passed through
        // NumberFormatter.formatThousands, and then given a "%" suffix.
        hcDashboardViewHolder.value2.setText(new NumberFormatter(String.valueOf(items.get(position).getAch_eom())).formatThousands()+"%");
        hcDashboardViewHolder.value3.setText(String.valueOf(aYtd));
        // The YTD achievement goes through the same formatting and suffix as the EOM one.
        hcDashboardViewHolder.value4.setText(new NumberFormatter(String.valueOf(items.get(position).getAch_ytd())).formatThousands()+"%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * value1 and value2 hold the EOM actual and achievement, and value3 and value4 hold the YTD
     * pair.
     */
    public class HcDashboardViewHolder extends RecyclerView.ViewHolder {

        public TextView header, subHeader, value1, value2, value3, value4;

        public HcDashboardViewHolder(View itemView) {
            super(itemView);

            LinearLayout layout = itemView.findViewById(R.id.lnr_master);
            header = itemView.findViewById(R.id.tv_header);
            subHeader = itemView.findViewById(R.id.tv_sub_header);
            value1 = itemView.findViewById(R.id.tv_value1);
            value2 = itemView.findViewById(R.id.tv_value2);
            value3 = itemView.findViewById(R.id.tv_value3);
            value4 = itemView.findViewById(R.id.tv_value4);
        }

    }
}
