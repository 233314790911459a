/*
 * RecyclerView adapter with a text filter over a list of uploaded units, showing each unit's
 * equipment number, last download and last location. units holds the full list and filteredUnits
 * the list on screen. Both start as the same list, and each filter run replaces filteredUnits and
 * redraws. getItemCount and onBindViewHolder read only filteredUnits, while every query searches
 * all of units, so a new query is never narrowed by an earlier one.
 */
package app.torvalix.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsListUpload;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The full list every filter run searches; this adapter never changes it.
     */
    public List<ClsVhmsListUpload>                  units;
    /**
     * The displayed list. An empty query makes it the same object as units again.
     */
    public List<ClsVhmsListUpload>           filteredUnits;

    // Constructors ****************************************************************************************************************************************
    public UnitListAdapter(Context context, List<ClsVhmsListUpload> units) {
        this.units          = units;
        this.filteredUnits  = units;
    }

    // Implementations *************************************************************************************************************************************
    @Override
    public Filter getFilter() {
        // Each call returns a new UnitFilter bound to this adapter.
        return new UnitFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as empty.
        if (filteredUnits != null)
            return filteredUnits.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitViewHolder viewHolder = (UnitViewHolder) holder;

        viewHolder.name.setText(filteredUnits.get(position).getEquip_no());
        viewHolder.info.setText(filteredUnits.get(position).getLast_download());
        viewHolder.percentage.setText(filteredUnits.get(position).getLast_location());

        viewHolder.master.setOnClickListener(new UnitClickListener(this));

        // Compares against the displayed list, so the divider hides on its last row.
        if (position == filteredUnits.size()- 1) {
            viewHolder.body.setVisibility(View.GONE);
        }
        else {
            viewHolder.body.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_vhms_detail, parent, false);
        return new UnitViewHolder(view);
    }

    // Classes *********************************************************************************************************************************************
    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public View body;
        public RelativeLayout master;
        public TextView name, info, percentage;

        public UnitViewHolder(View itemView) {
            super(itemView);
            master      = itemView.findViewById(R.id.rlt_master);
            name        = itemView.findViewById(R.id.tv_nama);
            info        = itemView.findViewById(R.id.tv_info);
            percentage  = itemView.findViewById(R.id.tv_presentage);
            body        = itemView.findViewById(R.id.v_body);
        }
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread. This
     * filter reads units in the first step and writes filteredUnits only in the second.
     */
    public class UnitFilter extends Filter {

        public final UnitListAdapter adapter;

        public UnitFilter(UnitListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // An empty query restores the full list. Any other query keeps the units that contain
            // it as a case-insensitive substring.
            String charString = charSequence.toString();

            List<ClsVhmsListUpload> result;

            if (charString.isEmpty()) {
                result = adapter.units;
            }
            else {
                ArrayList<ClsVhmsListUpload> filteredList = new ArrayList<>();

                for (ClsVhmsListUpload unit : adapter.units) {
                    // An empty or missing equipment number passes only if the location matches.
                    if (TextUtils.isEmpty(unit.getEquip_no())) {
                        // getLast_location must be non-null for every unit checked, or toLowerCase
                        // throws on the filter thread.
                        if (unit.getLast_location().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(unit);
                    }
                    else {
                        // A unit passes if either its equipment number or its location contains
                        // the query, e.g. "dt" matches equip_no "DT12" or location "Pit DT".
                        if (unit.getEquip_no().toLowerCase().contains(charString.toLowerCase()) || unit.getLast_location().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(unit);
                    }
                }

                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            // filteredUnits is assigned only in publishResults, on the UI thread.
            filterResults.values = result;

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the displayed list with the filter result.
            adapter.filteredUnits = (ArrayList<ClsVhmsListUpload>) filterResults.values;
            // Redraws every row, so the hidden divider moves to the last row of the new list.
            adapter.notifyDataSetChanged();
        }
    }
}
