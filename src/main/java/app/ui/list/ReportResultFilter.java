/*
 * Filters a ReportResultFtwAdapter by name: performFiltering matches the term against each item's
 * nama, and publishResults installs the result as filteredItems and refreshes the list. An empty
 * term hands back allItems itself, which restores the full list.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsReportResultFTWHSCS;

import java.util.ArrayList;

public class ReportResultFilter extends Filter
{
    private final ReportResultFtwAdapter adapter;

    public ReportResultFilter(ReportResultFtwAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence)
    {
        String term = charSequence.toString();

        // performFiltering runs off the main thread, so the result is held locally and only
        // publishResults assigns adapter.filteredItems before notifying.
        Object filtered;
        if (term.isEmpty())
            filtered = adapter.allItems;
        else
        {
            ArrayList<ClsReportResultFTWHSCS> newList = new ArrayList<>();

            for (ClsReportResultFTWHSCS s : adapter.allItems)
            {
                // Both branches run the same test; a null name is skipped rather than matched.
                if (!TextUtils.isEmpty((CharSequence) s.getNama()))
                {
                    // Case-insensitive substring match: term "bc" keeps nama "ABCD" and "xbc".
                    if (s.getNama().toLowerCase().contains(term.toLowerCase()))
                        newList.add(s);
                }
                else
                {
                    if (s.getNama() != null && s.getNama().toLowerCase().contains(term.toLowerCase()))
                        newList.add(s);
                }

            }

            filtered = newList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults)
    {
        // The cast requires allItems to be an ArrayList when an empty term is published, since
        // that branch returns it unchanged.
        adapter.filteredItems = (ArrayList<ClsReportResultFTWHSCS>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
