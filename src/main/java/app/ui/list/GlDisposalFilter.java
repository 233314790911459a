package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsMapingGLDisposal;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for GlDisposalAdapter (its items, searched from allItems) and GlDisposalMappingAdapter (its shownList, searched
 * from fullList). It matches the query against glnrp, glnama and fleet, ignoring case, and writes the adapter's shown
 * rows from publishResults.
 */
public class GlDisposalFilter extends Filter {
    private final GlDisposalAdapter adapter;
    private final GlDisposalMappingAdapter adapter4;

    public GlDisposalFilter(GlDisposalAdapter adapter) {
        super();
        this.adapter = adapter;
        this.adapter4 = null;
    }

    public GlDisposalFilter(GlDisposalMappingAdapter adapter) {
        super();
        this.adapter = null;
        this.adapter4 = adapter;
    }

    /** The full set the keyword searches: allItems, or GlDisposalMappingAdapter's fullList. */
    private List<ClsMapingGLDisposal> all() {
        return adapter != null ? adapter.allItems : adapter4.fullList;
    }

    /** Sets the rows the adapter shows: items, or GlDisposalMappingAdapter's shownList. */
    private List<ClsMapingGLDisposal> show(List<ClsMapingGLDisposal> rows) {
        if (adapter != null) adapter.items = rows;
        else adapter4.shownList = rows;
        return rows;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here. Pass "" to reset the list to the full set.
        String keyword = constraint.toString();
        List<ClsMapingGLDisposal> shown;
        if (keyword.isEmpty()) {
            shown = all();
        } else {
            ArrayList<ClsMapingGLDisposal> filterresult = new ArrayList<>();
            for (ClsMapingGLDisposal visitHistory : all()) {
                // Both branches apply the same test. In the else branch, one of the three fields
                // is empty or null, and a null field counts as no match.
                if (!TextUtils.isEmpty(visitHistory.getGlnrp()) && !TextUtils.isEmpty(visitHistory.getGlnama()) && !TextUtils.isEmpty(visitHistory.getFleet())){
                    // Case-insensitive substring match on name, GL number or fleet. A single hit
                    // on any one of them keeps the row.
                    if (visitHistory.getGlnama().toLowerCase().contains(keyword.toLowerCase()) ||
                            visitHistory.getGlnrp().toLowerCase().contains(keyword.toLowerCase()) ||
                            visitHistory.getFleet().toLowerCase().contains(keyword.toLowerCase())) {
                        filterresult.add(visitHistory);
                    }
                }else {
                    if ((visitHistory.getGlnama() != null && visitHistory.getGlnama().toLowerCase().contains(keyword.toLowerCase())) ||
                            (visitHistory.getGlnrp() != null && visitHistory.getGlnrp().toLowerCase().contains(keyword.toLowerCase())) ||
                            (visitHistory.getFleet() != null && visitHistory.getFleet().toLowerCase().contains(keyword.toLowerCase()))) {
                        filterresult.add(visitHistory);
                    }
                }

            }
            // The result is a new list, so the full set stays for the next keyword.
            shown = filterresult;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = shown;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Casting to ArrayList fails if values is a list of another type, for example the original
        // full set.
        show((ArrayList<ClsMapingGLDisposal>) results.values);
        if (adapter != null) adapter.notifyDataSetChanged();
        else adapter4.notifyDataSetChanged();
    }
}
