/*
 * Lists units for timesheets in a RecyclerView and filters them by text over EGI, unit number and
 * description. Rows are counted and bound from units, while the filter reads from filteredUnits
 * and writes its result into units. Because filteredUnits is not reassigned here, each query
 * searches the list passed to the constructor. Tapping a row passes the adapter and row position
 * to UnitTimesheetClickListener.
 */
package app.daywork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_dw_unit_timesheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnitTimesheetAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Both fields start as the same list object; filtering replaces only units.
     */
    public List<tbl_dw_unit_timesheet> units,filteredUnits;
    public UnitTimesheetAdapter(List<tbl_dw_unit_timesheet> models, Context context, String egi) {
        this.units = models;
        this.filteredUnits = models;
    }
    @Override
    public Filter getFilter() {
        return new UnitTimesheetFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts units, the list publishResults installs, so the count and the bound rows come
        // from the same list.
        return units.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitTimesheetViewHolder unitTimesheetViewHolder = (UnitTimesheetViewHolder)holder;
        unitTimesheetViewHolder.egiView.setText(units.get(position).getEgi());
        // Joins unit number and description with " - ": a unit "A1" described as "Loader" reads
        // "A1 - Loader".
        unitTimesheetViewHolder.infoView.setText(units.get(position).getUnit_no()+" - "+units.get(position).getDesc());
        // The position indexes units as bound, and the click listener reads units at that same
        // index.
        unitTimesheetViewHolder.masterLayout.setOnClickListener(new UnitTimesheetClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dw_unit_timesheet, parent, false);
        return new UnitTimesheetViewHolder(view);
    }

    public class UnitTimesheetViewHolder extends RecyclerView.ViewHolder {
        public TextView egiView;
        public TextView infoView;
        public RelativeLayout masterLayout;
        public UnitTimesheetViewHolder(View view) {
            super(view);
            egiView  = view.findViewById(R.id.tv_egi);
            infoView = view.findViewById(R.id.tv_info);
            masterLayout = view.findViewById(R.id.rlt_master);
        }
    }

    public class UnitTimesheetFilter extends Filter {

        private final  UnitTimesheetAdapter adapter;

        public UnitTimesheetFilter(UnitTimesheetAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String constraint = charSequence.toString();
            List<tbl_dw_unit_timesheet> matched;

            // An empty query yields the source list object itself, which restores every unit.
            if (constraint.isEmpty()) {
                matched = adapter.filteredUnits;
            } else {
                List<tbl_dw_unit_timesheet> filteredList = new ArrayList<>();
                Iterator<tbl_dw_unit_timesheet> iterator = adapter.filteredUnits.iterator();

                while (iterator.hasNext()) {
                    tbl_dw_unit_timesheet su = iterator.next();

                    // Case-insensitive substring match: the query "a1" matches unit number "A1"
                    // because both sides are lowercased. A null field throws.
                    if (su.getEgi().toLowerCase().contains(constraint.toLowerCase())
                            ||su.getUnit_no().toLowerCase().contains(constraint.toLowerCase())
                            ||su.getDesc().toLowerCase().contains(constraint.toLowerCase())
                            ) {
                        filteredList.add(su);
                    }
                }

                matched = filteredList;
            }

            FilterResults results = new FilterResults();
            results.values = matched;

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Called on the UI thread after performFiltering finishes on a worker thread, so the
            // swap and notifyDataSetChanged happen on the thread RecyclerView draws on.
            adapter.units = (ArrayList<tbl_dw_unit_timesheet>)filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

}
