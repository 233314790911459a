/*
 * Case-insensitive search over ObservasiPrintAdapter.itemsFull. Headers whose PIC number, PIC
 * name, target number or target name contain the query are collected. publishResults then installs
 * them as the adapter's items and refreshes the list. An empty query returns itemsFull itself.
 */
package app.list.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;

import java.util.ArrayList;
import java.util.List;

public class ObservasiPrintFilter extends Filter {
    // Reference
    private final ObservasiPrintAdapter adapter;

    public ObservasiPrintFilter(ObservasiPrintAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null constraint throws here.
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        // The full list is passed as is, not copied.
        if (charString.isEmpty()) {
            filterResults.values = adapter.itemsFull;
        } else {
            List<ClsDocsTransHeader> filteredList = new ArrayList<>();
            // Matches keep their order from itemsFull.
            for (ClsDocsTransHeader sbo : adapter.itemsFull) {
                // match on PIC or target NRP and name
                if (TextUtils.isEmpty(sbo.getPic_nrp())) {
                    // The PIC number is empty here, so only the other three fields are matched.
                    if (sbo.getPic_nama().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nama().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(sbo);
                    }
                } else {
                    // With a PIC number present, it is tried first, followed by the other three
                    // fields. Any single match adds the header once.
                    if (sbo.getPic_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getPic_nama().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nama().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(sbo);
                    }
                }
            }

            // items is assigned in publishResults, on the UI thread.
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // items becomes the filtered list or itemsFull. notifyDataSetChanged rebinds every row, so
        // stored click positions follow the new list.
        adapter.items = (ArrayList<ClsDocsTransHeader>)filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
