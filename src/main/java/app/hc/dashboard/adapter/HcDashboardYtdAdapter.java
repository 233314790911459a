/*
 * Reuses the rv_hc_metrics_dashboard card but shows only its YTD half. The header gets the group
 * description, the sub header and the lnr_tm section are hidden, and the YTD actual and
 * achievement fill value3 and value4. The EOM text views are never bound, because their whole
 * section is hidden.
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

public class HcDashboardYtdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept as given, and both the item count and every bind read it directly.
     */
    public List<ClsHcMetricsDashboard> items;

    public HcDashboardYtdAdapter(Context context, List<ClsHcMetricsDashboard> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hc_metrics_dashboard, parent,
                false);

        return new HcDashboardYtdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HcDashboardYtdViewHolder hcDashboardYtdViewHolder = (HcDashboardYtdViewHolder) holder;
        // The YTD actual drops its fraction toward zero, so 45.8 shows as 45.
        long aYtd = new Double(items.get(position).getA_ytd()).longValue();
        hcDashboardYtdViewHolder.header.setText(items.get(position).getGroup_desc());
        hcDashboardYtdViewHolder.subHeader.setVisibility(View.GONE);
        // The EOM section is hidden on every bind, so no recycled card can show it again.
        hcDashboardYtdViewHolder.tmLayout.setVisibility(View.GONE);
        hcDashboardYtdViewHolder.value3.setText(String.valueOf(aYtd));
        // The achievement goes from its string form through formatThousands and then gets a "%"
        // suffix.
        hcDashboardYtdViewHolder.value4.setText(new NumberFormatter(String.valueOf(items.get(position).getAch_ytd())).formatThousands()+"%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    public class HcDashboardYtdViewHolder extends RecyclerView.ViewHolder {

        public TextView header, subHeader, value3, value4;
        /**
         * This is the container of the EOM fields, kept so it can be hidden in onBindViewHolder.
         */
        public LinearLayout tmLayout;

        public HcDashboardYtdViewHolder(View itemView) {
            super(itemView);

            LinearLayout layout = itemView.findViewById(R.id.lnr_master);
            tmLayout = itemView.findViewById(R.id.lnr_tm);
            header = itemView.findViewById(R.id.tv_header);
            subHeader = itemView.findViewById(R.id.tv_sub_header);
            // value1 and value2 are only looked up into local variables and are not kept in the
            // holder.
            TextView value1 = itemView.findViewById(R.id.tv_value1);
            TextView value2 = itemView.findViewById(R.id.tv_value2);
            value3 = itemView.findViewById(R.id.tv_value3);
            value4 = itemView.findViewById(R.id.tv_value4);
        }

    }
}
