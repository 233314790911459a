package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsMapingGLDisposal;

import java.util.ArrayList;

/**
 * Filter for GlDisposalAdapter. It writes adapter.items directly from performFiltering as well as from
 * publishResults.
 */
public class GlDisposalFilter extends Filter {
    private final GlDisposalAdapter adapter;

    public GlDisposalFilter(GlDisposalAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here. Pass "" to reset the list to allItems.
        String keyword = constraint.toString();
        if (keyword.isEmpty()) {
            adapter.items = adapter.allItems;
        } else {
            ArrayList<ClsMapingGLDisposal> filterresult = new ArrayList<>();
            for (ClsMapingGLDisposal visitHistory : adapter.allItems) {
                if (!TextUtils.isEmpty(visitHistory.getGlnrp()) && !TextUtils.isEmpty(visitHistory.getGlnama()) && !TextUtils.isEmpty(visitHistory.getFleet())){
                    // Case-insensitive substring match on name, GL number or fleet. A single hit
                    // on any one of them keeps the row.
                    if (visitHistory.getGlnama().toLowerCase().contains(keyword.toLowerCase()) ||
                            visitHistory.getGlnrp().toLowerCase().contains(keyword.toLowerCase()) ||
                            visitHistory.getFleet().toLowerCase().contains(keyword.toLowerCase())) {
                        filterresult.add(visitHistory);
                    }
                }else {
                    if (visitHistory.getGlnama().toLowerCase().contains(keyword.toLowerCase()) ||
                            visitHistory.getGlnrp().toLowerCase().contains(keyword.toLowerCase()) ||
                            visitHistory.getFleet().toLowerCase().contains(keyword.toLowerCase())) {
                        filterresult.add(visitHistory);
                    }
                }

            }
            // The result is a new list, so allItems keeps the full set for the next keyword.
            adapter.items = filterresult;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Casting to ArrayList fails if values is a list of another type, for example the original
        // allItems.
        adapter.items = (ArrayList<ClsMapingGLDisposal>) results.values;
        adapter.notifyDataSetChanged();
    }
}
