/*
 * RecyclerView adapter for the per-hauler productivity list, holding a full list, a visible list
 * that starts as the same list, and a group key. The group key decides the row title: fleet only
 * when it is loader, and hauler plus fleet otherwise. The same key decides which fields the
 * production hauler filter searches. Each bind fills the title, the plan and actual production, an
 * Active or Standby status and the jam value, and attaches a row click listener.
 */
package app.galvibex.hauler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class ProductionHaulerAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Group key taken from the calling activity's filter mode; both the bind and the filter read
     * it.
     */
    public String groupBy;
    /**
     * Full list; the filter searches it, and an empty term restores it.
     */
    public List<ClsGalvibexListProductionHauler> allItems;
    /**
     * Rows counted and bound; each published filter result replaces it.
     */
    public List<ClsGalvibexListProductionHauler> visibleItems;


    public ProductionHaulerAdapter(Context context, List<ClsGalvibexListProductionHauler> clusterList,String group) {
        this.visibleItems = clusterList;
        this.allItems = clusterList;
        groupBy = group;

    }

    @Override
    public Filter getFilter() {
        return new ProductionHaulerFilter(this);
    }

    public class ProductionHaulerViewHolder extends RecyclerView.ViewHolder {
        public TextView dataView;
        public TextView unitCode ;
        public TextView statusText;

        public TextView dateText;

        public LinearLayout masterLayout;

        public LinearLayout statusLayout;

        public View indicatorView;

        public CheckBox checkBox ;



        public ProductionHaulerViewHolder (View itemView) {
            super(itemView);
            itemView.getContext();
            unitCode = itemView.findViewById(R.id.kode_unit);
            dataView = itemView.findViewById(R.id.data_);
            TextView descView = itemView.findViewById(R.id.data_desc);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            indicatorView = itemView.findViewById(R.id.v_indicator);
            statusText = itemView.findViewById(R.id.tv_status);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            TextView notifText = itemView.findViewById(R.id.tv_status_notif);
            TextView prmText = itemView.findViewById(R.id.tv_status_prm);
            checkBox = itemView.findViewById(R.id.rdCheck);
        }
    }

     @Override
     public int getItemCount() {
         // The visible list must not be null, unlike the draratix adapters which return 0.
         return visibleItems.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout and one holder type.
        View  v = ViewUtils.inflateLayout(parent,R.layout.rv_galvibex_list_production_hauler, parent,false);
        return new ProductionHaulerViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductionHaulerViewHolder seViewHolder = (ProductionHaulerViewHolder) holder;

        // For a row with hauler H7 and loader L1, the first branch writes Fleet : L1 and the other
        // writes Hauler : H7 | Fleet : L1.
        if(groupBy=="loader"){
            seViewHolder.unitCode.setText(ViewUtils.newBuilder("Fleet : ")
                    .append(String.valueOf(visibleItems.get(position).getLoader()))
                    .toString());

        }
        else{
            seViewHolder.unitCode.setText(ViewUtils.newBuilder("Hauler : ")
                    .append(String.valueOf(visibleItems.get(position).getHauler()))
                    .append(" | Fleet : ")
                    .append(String.valueOf(visibleItems.get(position).getLoader()))
                    .toString());
        }
        // Plan and actual production share one line, for example Plan Prod : 120 | Act Prod : 95.
        seViewHolder.dataView.setText(ViewUtils.newBuilder("Plan Prod : ")
                .append(String.valueOf(visibleItems.get(position).getProdty_plan()))
                .append(" | Act Prod : ")
                .append(String.valueOf(visibleItems.get(position).getProdty_act()))
                .toString());

        // Status is checked for null before the comparison with 1, because that comparison unboxes
        // the value and a null would throw. Null and every value other than 1 count as Standby.
        if(visibleItems.get(position).getStatus()!=null && visibleItems.get(position).getStatus()==1) {
            // Both branches set every view they touch, so a recycled holder never keeps the
            // indicator, status text or visibility from its previous row.
            seViewHolder.indicatorView.setBackgroundResource(R.drawable.background16);
            seViewHolder.dataView.setVisibility(View.VISIBLE);
            seViewHolder.statusLayout.setVisibility(View.VISIBLE);
            seViewHolder.statusText.setText("Active");
            seViewHolder.checkBox.setVisibility(View.GONE);

        }
        else {
            seViewHolder.indicatorView.setBackgroundResource(R.drawable.background17);
            seViewHolder.dataView.setVisibility(View.VISIBLE);
            seViewHolder.statusLayout.setVisibility(View.VISIBLE);
            seViewHolder.statusText.setText("Standby");
            seViewHolder.checkBox.setVisibility(View.GONE);
        }

        try {
            ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy HH:mm",
                    visibleItems.get(position).getUpdateat().toString());
        }
        catch (Exception ex){}
        // The date view is given the jam value, for example Jam : 07.
        seViewHolder.dateText.setText(ViewUtils.newBuilder("Jam : ")
                .append(String.valueOf(visibleItems.get(position).getJam()))
                .toString());

        // A new listener is made on each bind and replaces the row's previous one.
        seViewHolder.masterLayout.setOnClickListener(new RowClickListener(this));


    }

}
