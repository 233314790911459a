/*
 * Shows each chassis summary as a row with equipment number, EGI, district, a colored condition
 * percentage and last update, and lets the list be narrowed by equipment number through
 * ChassisSummaryFilter. allSummaries holds the full list; filteredSummaries starts as the same
 * list and is replaced when the filter publishes, and item count, binding and clicks all read
 * filteredSummaries. A click on a row opens CheatReportChassisCondition with that row's equipment
 * number.
 */
package app.cheat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.activity.CheatReportChassisCondition;
import com.calnovik.general.baya.cheat.model.ClsChassisSummary;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ChassisSummaryAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsChassisSummary> allSummaries;
    public List<ClsChassisSummary> filteredSummaries;
    /**
     * Two fixed decimals, e.g. a condition of 87.456 becomes "87.46", and binding appends "%" to
     * give "87.46%".
     */
    public DecimalFormat percentFormat = new DecimalFormat("0.00");

    public ChassisSummaryAdapter(Context context, List<ClsChassisSummary> allSummaries) {
        this.context = context;
        this.allSummaries = allSummaries;
        // Both fields start as the same list object; only a published filter result makes them
        // differ.
        this.filteredSummaries = allSummaries;
    }

    @Override
    public Filter getFilter() {
        return new ChassisSummaryFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredSummaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChassisSummaryHolder adapterHolder = (ChassisSummaryHolder) holder;
        // Both views are forced visible on every bind, whatever state a reused row was left in.
        adapterHolder.dataLayout.setVisibility(View.VISIBLE);
        adapterHolder.districtText.setVisibility(View.VISIBLE);

        adapterHolder.equipText.setText(filteredSummaries.get(position).getEquip_no());
        adapterHolder.egiText.setText(filteredSummaries.get(position).getEgi());
        adapterHolder.districtText.setText(filteredSummaries.get(position).getDistrict());

        adapterHolder.conditionText.setText(
                percentFormat.format(filteredSummaries.get(position).getChassis_condition()) + "%"

        );
        adapterHolder.updateText.setText(filteredSummaries.get(position).getLast_update());

        double chassisCond = filteredSummaries.get(position).getChassis_condition();
        // Three color bands: from 85 up to but not including 100, exactly 100, and everything else
        // (below 85 or above 100). For example 92.5 takes the first branch, 100.0 the second, 70.0
        // the third.
        if (chassisCond >= 85 && chassisCond < 100) {
            adapterHolder.conditionText.setTextColor(Color.parseColor(""));
        } else if (chassisCond == 100) {
            adapterHolder.conditionText.setTextColor(Color.parseColor(""));
        } else {
            adapterHolder.conditionText.setTextColor(Color.parseColor(""));
        }

        // The listener looks up filteredSummaries.get(position) when it is clicked, not when it is
        // bound.
        adapterHolder.masterLayout.setOnClickListener((v) -> {
            Intent intent = new Intent(context, CheatReportChassisCondition.class);
            intent.putExtra("equip_no", filteredSummaries.get(position).getEquip_no());
            context.startActivity(intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated unattached; RecyclerView attaches it itself.
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cheat_unit, viewGroup, false);
        return new ChassisSummaryHolder(view);
    }

    /**
     * Non-static inner holder that looks up the row's views once per inflated row.
     */
    public class ChassisSummaryHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout masterLayout;
        public ConstraintLayout dataLayout;
        public TextView equipText;
        public TextView egiText;
        public TextView districtText;
        public TextView conditionText;
        public TextView updateText;

        public ChassisSummaryHolder(View view) {
            super(view);
            equipText = view.findViewById(R.id.tv_header);
            egiText = view.findViewById(R.id.tv_sub_header);
            districtText = view.findViewById(R.id.tv_location);
            conditionText = view.findViewById(R.id.tv_cht_chassis_cond);
            updateText = view.findViewById(R.id.tv_cht_lastupdate);
            dataLayout = view.findViewById(R.id.cl_data);
            masterLayout = view.findViewById(R.id.cl_master);
        }
    }
}
