/*
 * Shows units in a RecyclerView as rows made of the unit's egi value and unit name, lets the user
 * narrow them with a text query, and gives each row a DrillingUnitClickListener for its unit. The
 * adapter keeps two lists: the full list and the list on screen. A query goes through the inner
 * filter, which builds a new list from the full one. publishResults then makes that new list the
 * one on screen and redraws.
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

import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ClsUnitPickAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsTimesRUnit> allUnits;
    public List<ClsTimesRUnit> filteredUnits;


    /**
     * Both fields start as the same list object, so until a filter has run the rows are exactly
     * the caller's list, in its order.
     */
    public ClsUnitPickAdapter(Context context, List<ClsTimesRUnit> allunits) {
        this.allUnits = allunits;
        this.filteredUnits = allunits;
    }

    @Override
    public Filter getFilter() {
        return new ClsUnitPickFilter(this);
    }

    public class ClsUnitPickFilter extends Filter {
        public final ClsUnitPickAdapter adapter;

        public ClsUnitPickFilter(ClsUnitPickAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The query must not be null, because toString is called on it directly.
            String s = constraint.toString();
            FilterResults filterResults = new FilterResults();
            ArrayList<ClsTimesRUnit> filteredUnits = new ArrayList<ClsTimesRUnit>();

            // An empty query gives back the full list object itself, not a copy.
            if (s.isEmpty()) {
                filterResults.values = adapter.allUnits;
            }else{
                for(ClsTimesRUnit unit : adapter.allUnits){
                    // Case-insensitive substring match on either egi or unit name. For example,
                    // the query "dt" keeps a unit named "DT-12" because "dt-12" contains "dt".
                    if(unit.getEgi().toLowerCase().contains(s.toLowerCase()) || unit.getUnit().toLowerCase().contains(s.toLowerCase()))
                        filteredUnits.add(unit);
                }

                filterResults.values = filteredUnits;
            }

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filteredUnits = (ArrayList<ClsTimesRUnit>) results.values;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return filteredUnits.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ClsUnitViewHolder unitholder = (ClsUnitViewHolder) holder;
        final ClsTimesRUnit unit = filteredUnits.get(position);

        StringBuilder sb = new StringBuilder("");
        unitholder.unitText.setText(sb.append(unit.getEgi())
                .append(" | UNIT : ").append(unit.getUnit()).toString());

        // The listener holds the unit object, not the position, so a tap still reaches the right
        // unit after the list is filtered.
        unitholder.rootLayout.setOnClickListener(new DrillingUnitClickListener(this, unit));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_times_pick, parent, false);
        return new ClsUnitViewHolder(view);
    }

    public class ClsUnitViewHolder extends RecyclerView.ViewHolder {
        public TextView unitText;
        public RelativeLayout rootLayout;


        public ClsUnitViewHolder(View itemView) {
            super(itemView);
            unitText = itemView.findViewById(R.id.pick);
            rootLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
