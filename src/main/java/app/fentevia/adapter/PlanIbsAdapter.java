/*
 * Binds a list of ClsPlanIbs rows into cards showing equipment number, EGI model, depreciation
 * cost, district code and unit status, and supports text search through PlanIbsFilter. Two list
 * fields begin as the same list. fullPlanList stays the search source, while planList is what the
 * rows and item count read. The filter replaces planList with each result and then asks for a full
 * redraw.
 */
package app.fentevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.off_hire.model.ClsPlanIbs;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.List;

public class PlanIbsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable  {

    /**
     * Rows currently shown. getItemCount and onBindViewHolder read it, and
     * PlanIbsFilter.publishResults swaps it for each filter result.
     */
    public List<ClsPlanIbs> planList;
    /**
     * Unfiltered source that every search scans, so each new query starts from all rows rather
     * than narrowing the previous result.
     */
    public List<ClsPlanIbs> fullPlanList;


    public PlanIbsAdapter(Context context, List<ClsPlanIbs> planList) {
        this.planList = planList;
        this.fullPlanList = planList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_view_plan_ibs, parent, false);
        return new PlanIbsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PlanIbsViewHolder viewHolder = (PlanIbsViewHolder) holder;

        // The pattern #.## keeps at most two fraction digits and drops trailing zeros, so a cost
        // of 12.3456 shows as 12.35 and 4.0 shows as 4.
        DecimalFormat df = new DecimalFormat("#.##");

        viewHolder.equipNoText.setText(planList.get(position).getEquipno());
        viewHolder.egiText.setText(ViewUtils.newBuilder("EGI: ").append(planList.get(position).getEgi_model()).toString());
        viewHolder.depreCostText.setText(ViewUtils.newBuilder("Depre Cost: ").append(df.format(planList.get(position).getDepre_cost())).toString());
        viewHolder.distrikText.setText(ViewUtils.newBuilder("Distrik: ").append(planList.get(position).getDstrct_code()).toString());

        viewHolder.statusText.setText(planList.get(position).getStatus_unit());

    }

    @Override
    public int getItemCount() {
        // Counts planList, so the row count follows the current search result.
        return planList.size();
    }


    public class PlanIbsViewHolder extends RecyclerView.ViewHolder {

        public TextView     equipNoText, egiText,
                            depreCostText, distrikText,
                            statusText;

        public PlanIbsViewHolder(View v) {
            super(v);
            CardView masterCard = v.findViewById(R.id.cv_master);
            LinearLayout statusLayout = v.findViewById(R.id.lnr_status);

            equipNoText     = v.findViewById(R.id.tv_equip_no);
            egiText         = v.findViewById(R.id.tv_egi);
            depreCostText   = v.findViewById(R.id.tv_depre_cost);
            distrikText     = v.findViewById(R.id.tv_distrik);
            statusText      = v.findViewById(R.id.tv_status);
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call, and each one holds this adapter so its results land
        // in planList.
        return new PlanIbsFilter(this);
    }

}
