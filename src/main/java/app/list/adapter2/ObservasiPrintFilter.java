package app.list.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters print headers by PIC or target NRP and name, case-insensitively.
 */
public class ObservasiPrintFilter extends Filter {
    // Reference
    private final ObservasiPrintAdapter adapter;

    public ObservasiPrintFilter(ObservasiPrintAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();

        // Empty text restores the full list.
        if (charString.isEmpty()) {
            adapter.items = adapter.itemsFull;
        } else {
            List<ClsDocsTransHeader> filteredList = new ArrayList<>();
            for (ClsDocsTransHeader sbo : adapter.itemsFull) {
                // match on PIC or target NRP and name
                if (TextUtils.isEmpty(sbo.getPic_nrp())) {
                    // All four fields are dereferenced directly, so a null field on any header
                    // throws.
                    if (sbo.getPic_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getPic_nama().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nama().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(sbo);
                    }
                } else {
                    if (sbo.getPic_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getPic_nama().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            sbo.getTarget_nama().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(sbo);
                    }
                }
            }

            // items is assigned here, before publishing, so the adapter already sees the new list
            // from the filtering thread.
            adapter.items = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast assumes an ArrayList. The list from the constructor may be some other List
        // type.
        adapter.items = (ArrayList<ClsDocsTransHeader>)filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
