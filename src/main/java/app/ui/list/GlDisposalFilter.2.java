package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsMapingGLDisposal;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for GlDisposalAdapter4. It matches the query against glnrp, glnama and fleet, ignoring
 * case.
 */
public class GlDisposalFilter extends Filter {
    private final GlDisposalAdapter4 adapter;

    public GlDisposalFilter(GlDisposalAdapter4 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        final String charString = charSequence.toString();
        // An empty query shows the full list again.
        if (charString.isEmpty()) adapter.shownList = adapter.fullList;
        else {
            List<ClsMapingGLDisposal> filteredList = new ArrayList<>();
            for (ClsMapingGLDisposal items : adapter.fullList) {
                // Both branches apply the same test. In the else branch, one of the three fields
                // is empty or null, and a null field throws here.
                if (!TextUtils.isEmpty(items.getGlnrp()) && !TextUtils.isEmpty(items.getGlnama()) && !TextUtils.isEmpty(items.getFleet())) {
                    if (items.getGlnama().toLowerCase().contains(charString.toLowerCase()) || items.getGlnrp().toLowerCase().contains(charString.toLowerCase()) || items.getFleet().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(items);
                    }
                } else {
                    if (items.getGlnama().toLowerCase().contains(charString.toLowerCase()) || items.getGlnrp().toLowerCase().contains(charString.toLowerCase()) || items.getFleet().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(items);
                    }
                }
            }
            // shownList is assigned on the filtering thread, before publishResults runs.
            adapter.shownList = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.shownList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast assumes the values are an ArrayList. On an empty query the values are fullList,
        // so that list must itself be an ArrayList.
        adapter.shownList = (ArrayList<ClsMapingGLDisposal>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
