/*
 * Shows high-risk planning activities as numbered rows in a RecyclerView and lets them be narrowed
 * by text search. The adapter renders displayedItems, while HighriskFilter reads allItems and
 * swaps displayedItems for either the full list or a filtered list, then notifies the adapter.
 * Each bound row installs a PlanningClickListener holding the row's index. When tapped, that
 * listener reads displayedItems again and uses the context kept here to open the detail screen.
 */
package app.highrisk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighrisk;
import com.calnovik.onepama.monitor_daily_plan_high_risk.R;

import java.util.List;

public class HighriskAdapter
        extends RecyclerView.Adapter<HighriskAdapter.HighriskViewHolder> implements Filterable {
    /**
     * Rows currently shown, read by getItemCount and onBindViewHolder; HighriskFilter replaces
     * this reference rather than editing the list.
     */
    public List<ClsPlanningActivityHighrisk> displayedItems;
    /**
     * Unfiltered source for searches; it starts as the same list object as displayedItems and
     * nothing here reassigns it.
     */
    public List<ClsPlanningActivityHighrisk> allItems;
    public Context context;

    public class HighriskViewHolder extends RecyclerView.ViewHolder {
        public TextView no, status, district, locationHr, activity, subLocation, deptInCharge,
                startPlan, stopPlan, startExec, stopExec, approvedBy, approvedByNrp, terencana;

        public View body;

        public LinearLayout itemLayout;

        /**
         * Looks up every row view once per inflated layout, so binding only sets text and
         * visibility.
         */
        public HighriskViewHolder(View v) {
            super(v);
            no = v.findViewById(R.id.tv_no);
            status = v.findViewById(R.id.tv_status);
            district = v.findViewById(R.id.tv_distrik);
            locationHr = v.findViewById(R.id.tv_lokasi_hr);
            activity = v.findViewById(R.id.tv_activity);
            subLocation = v.findViewById(R.id.tv_sub_lokasi);
            deptInCharge = v.findViewById(R.id.tv_dept_in_charge);
            startPlan = v.findViewById(R.id.tv_start_plan);
            stopPlan = v.findViewById(R.id.tv_stop_plan);
            startExec = v.findViewById(R.id.tv_start_exec);
            stopExec = v.findViewById(R.id.tv_stop_exec);
            approvedBy = v.findViewById(R.id.tv_approved_by);
            approvedByNrp = v.findViewById(R.id.tv_approved_by_nrp);
            terencana = v.findViewById(R.id.tv_terencana);

            body = v.findViewById(R.id.v_body);
            itemLayout = v.findViewById(R.id.lnr_item);
        }
    }

    public HighriskAdapter(Context context,List<ClsPlanningActivityHighrisk> items) {
        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is made on each call; all the state it works on lives in this
        // adapter's two lists.
        return new HighriskFilter(this);
    }

    @Override
    public HighriskAdapter.HighriskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_planning_activity_highrisk, parent, false);
        return new HighriskAdapter.HighriskViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.displayedItems.size();
    }


    @Override
    public void onBindViewHolder(HighriskAdapter.HighriskViewHolder holder, int position) {
        // Turns the 0-based adapter position into the 1-based row number shown in the no column;
        // every list access below subtracts one again.
        position++;
        // True only for the final row: with 3 rows, position 2 becomes 3 and equals the size.
        boolean last = displayedItems.size() == position;

        holder.no.setText(String.valueOf(position));
        holder.status.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getStatus()));
        holder.district.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getDistrik()));
        holder.locationHr.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getLokasi_hr()));
        holder.activity.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getActivity()));
        holder.subLocation.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getLokasi_pelaksanaan()));
        holder.deptInCharge.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getDept_in_charge()));

        // Planned start and stop are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and shown as
        // day/month/year only; a null value shows empty text instead of being formatted.
        holder.startPlan.setText(displayedItems.get(position-1).getStart_plan()!=null ? DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy",displayedItems.get(position-1).getStart_plan()) : "");
        holder.stopPlan.setText(displayedItems.get(position-1).getStop_plan()!=null ? DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy",displayedItems.get(position-1).getStop_plan()) : "");
        // Execution times use the same input pattern but keep hours and minutes in the output.
        holder.startExec.setText(displayedItems.get(position-1).getStart_exec()!=null ? DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm",displayedItems.get(position-1).getStart_exec()) : "");
        holder.stopExec.setText(displayedItems.get(position-1).getStop_exec()!=null ? DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm",displayedItems.get(position-1).getStop_exec()) : "");

        holder.approvedBy.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getApproved_by()));
        holder.approvedByNrp.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getApproved_by_nrp()));
        // Only a terencana value of Yes, in any letter case, shows Terencana; any other value
        // shows Tidak Terencana.
        holder.terencana.setText(ApiContainer.nullToBlank(displayedItems.get(position-1).getTerencana()).equalsIgnoreCase("Yes")? "Terencana" : "Tidak Terencana");

        // The body view is shown under the last row and hidden on all others, because recycled
        // holders keep whatever visibility they had before.
        if(last) holder.body.setVisibility(View.VISIBLE);
        else holder.body.setVisibility(View.GONE);

        // The listener gets the 0-based index back and looks the item up in displayedItems only
        // when clicked.
        holder.itemLayout.setOnClickListener(new PlanningClickListener(this, position-1));
    }

}
