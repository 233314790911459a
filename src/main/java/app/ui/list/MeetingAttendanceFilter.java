/*
 * Filters a MeetingAttendanceAdapter by nrp: performFiltering builds the result from the adapter's
 * allItems, and publishResults installs it as filteredItems and refreshes the whole list. An empty
 * term returns allItems itself, so the adapter shows the full list again.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsMETAttendance;

import java.util.ArrayList;

public class MeetingAttendanceFilter extends Filter
{
    private final MeetingAttendanceAdapter adapter;

    public MeetingAttendanceFilter(MeetingAttendanceAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence)
    {
        String term = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        if (term.isEmpty())
            filterResults.values = adapter.allItems;
        else
        {
            ArrayList<ClsMETAttendance> newList = new ArrayList<>();

            for (ClsMETAttendance s : adapter.allItems)
            {
                // An entry without an NRP cannot match a non-empty term.
                if (!TextUtils.isEmpty((CharSequence) s.getNrp()))
                {
                    // Case-insensitive substring match; term "ab" keeps nrp "XAB1".
                    if (s.getNrp().toLowerCase().contains(term.toLowerCase()))
                        newList.add(s);
                }

            }

            // Handed to publishResults, which assigns it on the UI thread.
            filterResults.values = newList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults)
    {
        // Because of this cast, allItems must be an ArrayList when an empty term is published.
        adapter.filteredItems = (ArrayList<ClsMETAttendance>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
