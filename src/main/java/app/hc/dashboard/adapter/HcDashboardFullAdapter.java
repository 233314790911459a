/*
 * Fills the same rv_hc_metrics_dashboard card as HcDashboardAdapter, with the group header, the
 * EOM actual and achievement, and the YTD actual and achievement. The sub header is always hidden.
 * The bind steps and the view lookups are identical to HcDashboardAdapter's, so a change to the
 * card layout affects both adapters.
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

public class HcDashboardFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the caller's list directly, so changes to it need a notify call.
     */
    public List<ClsHcMetricsDashboard> items;

    public HcDashboardFullAdapter(Context context, List<ClsHcMetricsDashboard> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hc_metrics_dashboard, parent,
                false);

        return new HcDashboardFullViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HcDashboardFullViewHolder hcDashboardFullViewHolder = (HcDashboardFullViewHolder) holder;
        // The fraction is truncated toward zero, so 99.99 becomes 99.
        long aEom = new Double(items.get(position).getA_eom()).longValue();
        // The YTD actual is truncated in the same way.
        long aYtd = new Double(items.get(position).getA_ytd()).longValue();
        hcDashboardFullViewHolder.header.setText(items.get(position).getGroup_desc());
        // The sub header is set to GONE on every bind, so a recycled card never shows it.
        hcDashboardFullViewHolder.subHeader.setVisibility(View.GONE);
        hcDashboardFullViewHolder.value1.setText(String.valueOf(aEom));
        // The EOM achievement goes from its string form through formatThousands and then gets a
        // "%" suffix.
        hcDashboardFullViewHolder.value2.setText(new NumberFormatter(String.valueOf(items.get(position).getAch_eom())).formatThousands()+"%");
        hcDashboardFullViewHolder.value3.setText(String.valueOf(aYtd));
        // The YTD achievement uses the same formatting path as the EOM one.
        hcDashboardFullViewHolder.value4.setText(new NumberFormatter(String.valueOf(items.get(position).getAch_ytd())).formatThousands()+"%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * The holder looks up every card view once, including the EOM fields that this adapter fills.
     */
    public class HcDashboardFullViewHolder extends RecyclerView.ViewHolder {

        public TextView header, subHeader, value1, value2, value3, value4;

        public HcDashboardFullViewHolder(View itemView) {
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
