/*
 * Shows one row per Production record in rv_emp_comp, the layout that EmpCompAdapter also uses.
 * The group description fills tv_group_desc, the period achievement fills tv_tm, and the YTD
 * achievement fills tv_ytd. The list given to the constructor is kept and read directly for the
 * count and each bind.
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

public class ProductionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each bind and each count read this list directly.
     */
    public List<ClsHcMetricsDashboardMain.Production> items;

    public ProductionAdapter(Context context, List<ClsHcMetricsDashboardMain.Production> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is shared with EmpCompAdapter, so its view ids must stay valid for both
        // adapters.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_emp_comp, parent,
                false);

        return new ProductionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductionViewHolder productionViewHolder = (ProductionViewHolder) holder;
        productionViewHolder.groupDesc.setText(items.get(position).getGroup_desc());
        // The achievement is built from its string form and gets no percent sign, unlike
        // EmpCompAdapter, which shares this layout.
        productionViewHolder.achPeriod.setText(ViewUtils.newBuilder("").append(String.valueOf(items.get(position).getAch_period())).append("").toString());
        // The YTD achievement is built the same way as the period value.
        productionViewHolder.achYtd.setText(ViewUtils.newBuilder("").append(String.valueOf(items.get(position).getAch_ytd())).append("").toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * achPeriod and achYtd are bound to the layout's tv_tm and tv_ytd views.
     */
    public class ProductionViewHolder extends RecyclerView.ViewHolder {

        public TextView groupDesc, achPeriod, achYtd;

        public ProductionViewHolder(View itemView) {
            super(itemView);

            groupDesc = itemView.findViewById(R.id.tv_group_desc);
            achPeriod = itemView.findViewById(R.id.tv_tm);
            achYtd = itemView.findViewById(R.id.tv_ytd);
        }

    }
}
