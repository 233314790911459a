/*
 * Searches the adapter's full timesheet list, swaps the adapter's displayed list for the result
 * and then redraws. performFiltering builds the result off the UI thread, as android.widget.Filter
 * arranges, and publishResults applies it on the UI thread.
 */
package app.p2h.adapter;

import android.widget.Filter;

import com.calnovik.digitalpump.model.ClsTimesheetPompa;

import java.util.ArrayList;
import java.util.List;

public class TimesheetPompaFilter extends Filter {

    private final TimesheetPompaAdapter adapter;

    public TimesheetPompaFilter(TimesheetPompaAdapter adapter) {
        this.adapter= adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String newText = constraint.toString();

        List<ClsTimesheetPompa> resultList;
        if (newText.isEmpty()) {
            // The chosen list is only handed over here; publishResults assigns it on the UI thread.
            resultList= adapter.allItems;
        } else {
            ArrayList<ClsTimesheetPompa> filteredList = new ArrayList<>();
            for (ClsTimesheetPompa row : adapter.allItems) {
                // Case-insensitive substring match on unit, pit or sump; a hit in any one field
                // keeps the row. The query "b2" keeps a row whose sump is "SUMP-B2" even if the
                // other fields differ. A null field makes this throw.
                if (row.getCn_unit().toLowerCase().contains(newText.toLowerCase())
                        || row.getLokasi_pit().toLowerCase().contains(newText.toLowerCase())
                        || row.getNama_sump().toLowerCase().contains(newText.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            resultList= filteredList;
        }

        FilterResults filterResults= new FilterResults();
        filterResults.values= resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems= (ArrayList<ClsTimesheetPompa>) results.values;
        adapter.notifyDataSetChanged();
    }
}
