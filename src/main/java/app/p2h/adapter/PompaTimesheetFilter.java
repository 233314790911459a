/*
 * Matches a PompaTimesheetAdapter's allItems against a pattern on cn_unit, lokasi_pit and
 * nama_sump, ignoring case, and passes the matches back. performFiltering builds the result off
 * the UI thread, and publishResults installs it as the adapter's displayItems and redraws.
 */
package app.p2h.adapter;

import android.widget.Filter;

import com.calnovik.digitalpump.model.ClsTimesheetPompa;

import java.util.ArrayList;

public class PompaTimesheetFilter extends Filter
{
    private final PompaTimesheetAdapter adapter;

    public PompaTimesheetFilter(PompaTimesheetAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null pattern throws here.
        String filterPattern = charSequence.toString();
        // Held as Object, but publishResults casts it back, so only an ArrayList of
        // ClsTimesheetPompa may be stored.
        Object resultItems;

        if (filterPattern.isEmpty()) {
            // allItems itself is returned, not a copy, so displayItems and allItems become the
            // same list again.
            resultItems = adapter.allItems;
        }
        else
        {
            ArrayList<ClsTimesheetPompa> filteredList = new ArrayList<>();
            for (ClsTimesheetPompa clsTimesheetPompa : adapter.allItems)
            {
                // A record matches if any one of the three fields contains the pattern, so "pit"
                // matches a lokasi_pit of "PIT 2". All three getters must be non-null.
                if (clsTimesheetPompa.getCn_unit().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        clsTimesheetPompa.getLokasi_pit().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        clsTimesheetPompa.getNama_sump().toLowerCase().contains(filterPattern.toLowerCase()))
                {
                    filteredList.add(clsTimesheetPompa);
                }
            }
            // displayItems is set only in publishResults on the UI thread.
            resultItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultItems;
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Only the display reference is replaced; allItems stays whole for the next search.
        adapter.displayItems = (ArrayList<ClsTimesheetPompa>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
