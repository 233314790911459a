/*
 * Searches a PompaP2hAdapter's allItems for records whose cn_unit, lokasi_pit or nama_sump
 * contains the pattern, ignoring case, and hands the result back to the adapter. Android's Filter
 * runs performFiltering on a worker thread and publishResults on the UI thread, where displayItems
 * is swapped and the list redrawn.
 */
package app.p2h.adapter;

import android.widget.Filter;

import com.calnovik.digitalpump.model.ClsTimesheetPompa;

import java.util.ArrayList;

public class PompaP2hFilter extends Filter
{
    private final PompaP2hAdapter adapter;

    public PompaP2hFilter(PompaP2hAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null pattern throws here.
        String filterPattern = charSequence.toString();
        ArrayList<ClsTimesheetPompa> resultItems;

        if (filterPattern.isEmpty()) {
            // An empty pattern makes the master list the result; publishResults shows it.
            resultItems = adapter.allItems;
        }
        else
        {
            ArrayList<ClsTimesheetPompa> filteredList = new ArrayList<>();
            for (ClsTimesheetPompa clsTimesheetPompa : adapter.allItems)
            {
                // Case-insensitive substring match, so the pattern "sp" matches a nama_sump of
                // "SP-3". All three getters must return non-null values, and matches keep their
                // order in allItems.
                if (clsTimesheetPompa.getCn_unit().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        clsTimesheetPompa.getLokasi_pit().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        clsTimesheetPompa.getNama_sump().toLowerCase().contains(filterPattern.toLowerCase()))
                {
                    filteredList.add(clsTimesheetPompa);
                }
            }
            resultItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultItems;
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Only the display reference changes and allItems is left as it was, so a later search
        // still sees every record.
        adapter.displayItems = (ArrayList<ClsTimesheetPompa>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
