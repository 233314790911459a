/*
 * Shows ClsTimesRUnit rows as a searchable pick list and reports a chosen unit through
 * UnitPickListener. units keeps the full list and filteredUnits the rows on screen; the nested
 * UnitFilter replaces filteredUnits and triggers a redraw. Each row is labelled with its EGI
 * followed by its unit code. A click hands the unit to the listener, which writes it into the
 * active TimesP2HNewDay screen and closes its popup.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full list the filter searches; an empty search shows this list again.
     */
    public List<ClsTimesRUnit> units;
    /**
     * Rows on screen; it starts as the same list object as units.
     */
    public List<ClsTimesRUnit> filteredUnits;

    public UnitAdapter(Context context, List<ClsTimesRUnit> units) {
        this.units = units;
        this.filteredUnits = units;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_times_pick, viewGroup, false);
        return new UnitViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        UnitViewHolder unitViewHolder = (UnitViewHolder) viewHolder;
        // Position i indexes the filtered list, so the unit bound follows the current search.
        ClsTimesRUnit unit = filteredUnits.get(i);
        // A unit with EGI "E1" and unit "U7" is shown as "E1 | UNIT : U7".
        unitViewHolder.text.setText(
                ViewUtils.newBuilder("")
                .append(unit.getEgi())
                .append(" | UNIT : ")
                .append(unit.getUnit())
                .toString()
        );
        // The listener keeps the unit object itself rather than the position, so a later filter
        // change cannot alter which unit a click picks.
        unitViewHolder.container.setOnClickListener(new UnitPickListener(this, unit));
    }

    @Override
    public int getItemCount() {
        return filteredUnits.size();
    }

    @Override
    public Filter getFilter() {
        return new UnitFilter(this);
    }

    /**
     * Holds the label and the clickable container of one row.
     */
    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RelativeLayout container;

        public UnitViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.pick);
            container = itemView.findViewById(R.id.rlt_master);
        }
    }

    /** The unit popup's filter: the units whose EGI or unit holds the text typed. */
    public static class UnitFilter extends Filter {
        public final UnitAdapter adapter;

        public UnitFilter(UnitAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();
            FilterResults filterResults = new FilterResults();
            // Empty text restores the adapter's full units list object.
            if (charString.isEmpty()) {
                filterResults.values = adapter.units;
            } else {
                ArrayList<ClsTimesRUnit> filteredList = new ArrayList<>();
                for (ClsTimesRUnit unit : adapter.units) {
                    // Matching ignores case, so "u7" keeps unit "U7". A null EGI throws before the
                    // unit code is checked.
                    if (unit.getEgi().toLowerCase().contains(charString.toLowerCase())
                            || unit.getUnit().toLowerCase().contains(charString.toLowerCase()))
                        filteredList.add(unit);
                }
                filterResults.values = filteredList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; the adapter then shows the new list and rebinds every visible
            // row.
            adapter.filteredUnits = (ArrayList<ClsTimesRUnit>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
