/*
 * Shows units in a RecyclerView as rows reading "egi | UNIT : unit", lets the user filter them by
 * text, and gives each row a P2hUnitPickClickListener for its unit. allUnits holds the full list
 * and filteredUnits holds the rows on screen. UnitPickFilter builds a new list from allUnits on
 * Android's filter worker thread, and publishResults swaps that list in and redraws.
 */
package app.times.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import java.util.ArrayList;
import java.util.List;

public class P2hUnitPickAdapter extends RecyclerView.Adapter implements Filterable {
    public List<tbl_times_r_unit> allUnits;
    public List<tbl_times_r_unit> filteredUnits;


    /**
     * Both fields start as one list object, so the rows follow the caller's list until the first
     * filter runs.
     */
    public P2hUnitPickAdapter(Context context, List<tbl_times_r_unit> allunits) {
        this.allUnits = allunits;
        this.filteredUnits = allunits;
    }

    @Override
    public Filter getFilter() {
        return new UnitPickFilter(this);
    }

    public class UnitPickFilter extends Filter {
        public final P2hUnitPickAdapter adapter;

        public UnitPickFilter(P2hUnitPickAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null query would throw here, so callers must pass text.
            String s = constraint.toString();
            FilterResults filterResults = new FilterResults();
            ArrayList<tbl_times_r_unit> filteredUnits = new ArrayList<>();

            // An empty query hands back the full list object itself.
            if (s.isEmpty()) {
                filterResults.values = adapter.allUnits;
            }else{
                for(tbl_times_r_unit unit : adapter.allUnits){
                    // Keeps a unit if its egi or unit name contains the query, ignoring case:
                    // query "ex" keeps egi "EX2500".
                    if(unit.getEgi().toLowerCase().contains(s.toLowerCase()) || unit.getUnit().toLowerCase().contains(s.toLowerCase()))
                    filteredUnits.add(unit);
                }

                filterResults.values = filteredUnits;
            }

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filteredUnits = (ArrayList<tbl_times_r_unit>) results.values;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full one.
        return filteredUnits.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        UnitViewHolder unitholder = (UnitViewHolder) holder;
        final tbl_times_r_unit unit = filteredUnits.get(position);

        StringBuilder sb = new StringBuilder("");
        // egi "E1" and unit "U7" read "E1 | UNIT : U7".
        unitholder.unitText.setText(sb.append(unit.getEgi())
                .append(" | UNIT : ").append(unit.getUnit()).toString());

        // The click listener gets the unit itself, so the choice stays right whatever filter is
        // applied.
        unitholder.rootLayout.setOnClickListener(new P2hUnitPickClickListener(this, unit));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_times_pick, parent, false);
        return new UnitViewHolder(view);
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView unitText;
        public RelativeLayout rootLayout;


        public UnitViewHolder(View itemView) {
            super(itemView);
            unitText = itemView.findViewById(R.id.pick);
            rootLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
