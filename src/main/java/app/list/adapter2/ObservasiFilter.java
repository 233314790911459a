/*
 * Filter for ObservasiAdapter. performFiltering collects every header in adapter.itemsFull whose
 * PIC number, PIC name, target number or target name contains the query, ignoring case.
 * publishResults then makes that list the adapter's items and redraws the rows. An empty query
 * gives back itemsFull itself, which restores the full list.
 */
package app.list.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;

import java.util.ArrayList;
import java.util.List;

public class ObservasiFilter extends Filter {
    // Reference
    private final ObservasiAdapter adapter;

    public ObservasiFilter(ObservasiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null query throws here, so callers must pass at least an empty string.
        String charString = charSequence.toString();
        List<ClsDocsTransHeader> result;

        // Returns itemsFull itself, not a copy, so afterwards items and itemsFull are again the
        // same list.
        if (charString.isEmpty()) {
            result = adapter.itemsFull;
        } else {
            List<ClsDocsTransHeader> filteredList = new ArrayList<>();
            // The scan keeps itemsFull's order. For example, if only the first and third of three
            // headers match, the result is those two in that order.
            for (ClsDocsTransHeader sbo : adapter.itemsFull) {
                // match on PIC or target NRP and name
                if (TextUtils.isEmpty(sbo.getPic_nrp())) {
                    // The other three fields are dereferenced directly, so a null one on any header
                    // throws.
                    if (sbo.getPic_nama().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nama().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(sbo);
                    }
                } else {
                    // With a PIC number present, all four fields are tried. The || stops at the
                    // first match, so a header is added at most once.
                    if (sbo.getPic_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getPic_nama().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nama().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(sbo);
                    }
                }
            }

            // The adapter's items are left alone here; publishResults assigns them on the UI thread.
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        // The list travels in FilterResults to publishResults, which the Filter framework runs on
        // the UI thread.
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Only items changes and itemsFull is kept, and notifyDataSetChanged rebinds every row, so
        // click positions then refer to the new list.
        adapter.items = (ArrayList<ClsDocsTransHeader>)filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
