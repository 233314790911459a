package app.p2h.adapter;

import android.widget.Filter;

import com.calnovik.digitalpump.model.ClsTimesheetPompa;

import java.util.ArrayList;

/**
 * Keeps rows whose unit, pit or sump contains the typed text, ignoring case.
 */
public class TimesheetPompaFilter extends Filter {

    private final TimesheetPompaAdapter adapter;

    public TimesheetPompaFilter(TimesheetPompaAdapter adapter) {
        this.adapter= adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must be non-null, because toString is called on it directly.
        String newText = constraint.toString();

        // Empty text restores the full list instance, not a copy.
        if (newText.isEmpty()) {
            // This assignment happens on the filter's worker thread. publishResults assigns the
            // same list again on the UI thread.
            adapter.displayedItems= adapter.allItems;
        } else {
            ArrayList<ClsTimesheetPompa> filteredList = new ArrayList<>();
            for (ClsTimesheetPompa row : adapter.allItems) {
                // Both sides are lowercased. A row with a null unit, pit or sump throws here.
                if (row.getCn_unit().toLowerCase().contains(newText.toLowerCase())
                        || row.getLokasi_pit().toLowerCase().contains(newText.toLowerCase())
                        || row.getNama_sump().toLowerCase().contains(newText.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            adapter.displayedItems= filteredList;
        }

        FilterResults filterResults= new FilterResults();
        filterResults.values= adapter.displayedItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems= (ArrayList<ClsTimesheetPompa>) results.values;
        // Refreshes everything because the list instance itself changed.
        adapter.notifyDataSetChanged();
    }
}
