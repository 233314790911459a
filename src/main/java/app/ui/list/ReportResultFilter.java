package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsReportResultFTWHSCS;

import java.util.ArrayList;

/**
 * Filters the adapter's rows by name, case-insensitively, with a substring match.
 */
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
        // A null constraint throws here; an empty term restores the full list object.
        String term = charSequence.toString();

        // performFiltering runs off the main thread but assigns adapter.filteredItems directly, so
        // a bind can see the new list before publishResults notifies.
        if (term.isEmpty())
            adapter.filteredItems = adapter.allItems;
        else
        {
            ArrayList<ClsReportResultFTWHSCS> newList = new ArrayList<>();

            for (ClsReportResultFTWHSCS s : adapter.allItems)
            {
                // Both branches run the same test, so a null name throws NullPointerException at
                // toLowerCase either way.
                if (!TextUtils.isEmpty((CharSequence) s.getNama()))
                {
                    if (s.getNama().toLowerCase().contains(term.toLowerCase()))
                        newList.add(s);
                }
                else
                {
                    if (s.getNama().toLowerCase().contains(term.toLowerCase()))
                        newList.add(s);
                }

            }

            adapter.filteredItems = newList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredItems;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults)
    {
        // The cast to ArrayList assumes a new list; when the term is empty, values is allItems as
        // passed in, and that cast fails if allItems is not an ArrayList.
        adapter.filteredItems = (ArrayList<ClsReportResultFTWHSCS>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
