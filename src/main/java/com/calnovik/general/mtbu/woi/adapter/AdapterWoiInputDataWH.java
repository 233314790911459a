package com.calnovik.general.mtbu.woi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * One card per unit of a work order with its IBS working hours (plan, month to date, budget) and,
 * once the work order is past its input step, the actual hours the unit worked on it.
 */
public class AdapterWoiInputDataWH extends RecyclerView.Adapter<AdapterWoiInputDataWH.ViewHolder> {
    public Context context;
    public List<ClsWoi> list;
    public String menu;
    public String docstatusdesc;

    public AdapterWoiInputDataWH(Context context, List<ClsWoi> list, String menu, String docstatusdesc) {
        this.context = context;
        this.list = list;
        this.menu = menu;
        this.docstatusdesc = docstatusdesc;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_ibs_woi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsWoi item = list.get(position);
        holder.tv_jam.setText(String.valueOf(item.getUnitEqNum()));
        holder.tv_wh_ibs.setText("Plan WH IBS : " + valueOf(item.getPlanwh()));
        holder.tv_monthly_ibs.setText("WH MTD IBS : " + valueOf(item.getWhmtdibs()));
        holder.tv_budget_ibs.setText("Budget WH IBS : " + valueOf(item.getBdgwhibs()));
        // The actual hours are shown to the validating and reviewing menus, and on any work order
        // whose status is no longer open.
        boolean showActual = "validasi".equals(menu) || "review".equals(menu)
                || (docstatusdesc != null && !docstatusdesc.toLowerCase().contains("open"));
        holder.tv_plan.setVisibility(showActual ? View.VISIBLE : View.GONE);
        holder.tv_plan.setText("Actual WH : " + valueOf(item.getActualwh()));
    }

    private static String valueOf(Object value) {
        return value == null ? "-" : value.toString();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_wh_ibs, tv_monthly_ibs, tv_budget_ibs, tv_jam, tv_plan;
        public RelativeLayout rlt_master;

        public ViewHolder(View view) {
            super(view);
            tv_plan = view.findViewById(R.id.tv_plan);
            tv_wh_ibs = view.findViewById(R.id.tv_wh_mtd_ibs);
            tv_monthly_ibs = view.findViewById(R.id.tv_wh_montly_ibs);
            tv_budget_ibs = view.findViewById(R.id.tv_budget_wh_ibs);
            tv_jam = view.findViewById(R.id.tv_jam);
            rlt_master = view.findViewById(R.id.rlt_master);
        }
    }
}
