/*
 * Lists report entries as cards showing number, sub category, corrective action, due date, status
 * and PIC, and colours a status badge from the status text. An arrow control switches between a
 * short and a full view of the action plan. Tapping the card opens EmpCompensationPICAUpdate with
 * the report as the "data" extra. Every bind resets the card to the collapsed state, so rows start
 * collapsed after scrolling or recycling.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAUpdate;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsGetReport;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class EmpRptDetailAdapter extends RecyclerView.Adapter  {
    public Context context ;
    public List<ClsGetReport.ClsReport> reports ;

    public EmpRptDetailAdapter(Context context, List<ClsGetReport.ClsReport> reports){
        this.context = context ;
        this.reports = reports ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_emp_rpt_detail, parent, false);
        return new EmpRptDetailAdapter.EmpRptViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        EmpRptDetailAdapter.EmpRptViewHolder h = (EmpRptDetailAdapter.EmpRptViewHolder) holder ;
        // Keeps only the first ten characters of the due date string, which must therefore be at
        // least ten characters long or substring throws.
        String dueDate = reports.get(position).getDue_date().substring(0, 10);

        h.nomorText.setText(reports.get(position).getPica_no());
        h.subCategoryText.setText(reports.get(position).getSub_category());
        h.actionPlanText.setText(reports.get(position).getCorrective_action());
        h.dueDateText.setText(dueDate);
        h.evakuasiText.setText(reports.get(position).getStatus_desc());
        // pic is read as a field directly, not through a getter like the other values.
        h.picText.setText(reports.get(position).pic);

        // The badge follows the exact, case-sensitive status text: "Open" uses
        // rectangle_round_red2, "Close" uses rectangle_round_green, and any other value, such as
        // "open" or an empty string, uses rectangle_round_yellow. The status must not be null
        // here.
        if(reports.get(position).getStatus_desc().equals("Open")){
            h.statusLayout.setBackground( context.getResources().getDrawable(R.drawable.rectangle_round_red2));
        }else if (reports.get(position).getStatus_desc().equals("Close")){
            h.statusLayout.setBackground( context.getResources().getDrawable(R.drawable.rectangle_round_green));
        } else {
            h.statusLayout.setBackground( context.getResources().getDrawable(R.drawable.rectangle_round_yellow));
        }

        // Both action-plan views get the same text, and only visibility decides which one shows.
        // The reset to collapsed is needed because a recycled holder could otherwise stay expanded
        // from the previous report.
        h.actionPlanAllText.setText(reports.get(position).getCorrective_action());
        h.actionPlanAllText.setVisibility(View.GONE);
        h.actionPlanText.setVisibility(View.VISIBLE);
        h.expandLayout.setBackgroundResource(com.calnovik.onepama.R.drawable.ic_arrow_down);

        /* handle click expand comp details */
        h.expandLayout.setOnClickListener(v -> {
            // The full view's visibility is the toggle state. Each tap flips both views and the
            // arrow icon together, so exactly one of the two texts is visible at a time.
            if (h.actionPlanAllText.getVisibility() == View.VISIBLE) {
                h.actionPlanAllText.setVisibility(View.GONE);
                h.actionPlanText.setVisibility(View.VISIBLE);
                h.expandLayout.setBackgroundResource(com.calnovik.onepama.R.drawable.ic_arrow_down);

            } else {
                h.actionPlanAllText.setVisibility(View.VISIBLE);
                h.actionPlanText.setVisibility(View.GONE);
                h.expandLayout.setBackgroundResource(R.drawable.ic_arrow_up);
            }
        });

        // The lambda captures the bound position, and the report at that position goes into the
        // intent under the "data" key. This requires ClsReport to be Serializable or Parcelable.
        h.parentLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, EmpCompensationPICAUpdate.class);
            intent.putExtra("data", reports.get(position));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Resolves the row's views once. Its constructor also assigns the adapter's context from the
     * item view, so later getResources and startActivity calls use the context the row was
     * inflated in.
     */
    public class EmpRptViewHolder extends RecyclerView.ViewHolder {
        public TextView nomorText, subCategoryText, actionPlanText, dueDateText, evakuasiText, actionPlanAllText, picText ;
        public LinearLayout parentLayout ;
        public RelativeLayout statusLayout, expandLayout ;

        public EmpRptViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext() ;
            statusLayout         = itemView.findViewById(R.id.rlt_status);
            nomorText            = itemView.findViewById(R.id.txv_nomor);
            subCategoryText      = itemView.findViewById(R.id.txv_sub_category);
            actionPlanText       = itemView.findViewById(R.id.txv_action_plan);
            dueDateText          = itemView.findViewById(R.id.txv_due_date);
            parentLayout         = itemView.findViewById(R.id.lnr_parent);
            evakuasiText         = itemView.findViewById(R.id.txv_evakuasi);
            actionPlanAllText    = itemView.findViewById(R.id.txv_action_plan_all);
            expandLayout         = itemView.findViewById(R.id.rlt_expand);
            picText              = itemView.findViewById(R.id.txv_pic);
        }
    }
}
