/*
 * Filter behind the declaration search. performFiltering matches the query without regard to case
 * against the form number and note of each entry in the adapter's originalItems. publishResults
 * stores the result as the adapter's items and redraws the whole list.
 */
package app.deklarasi;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.hcnoi.model.ClsListDeklarasi;

import java.util.ArrayList;
import java.util.List;

public class DeklarasiFilter extends Filter {

    private final DeklarasiAdapter adapter;

    public DeklarasiFilter(DeklarasiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<ClsListDeklarasi> resultList;
        // An empty query returns originalItems itself, so clearing the search restores the full
        // list.
        if (charString.isEmpty()) {
            resultList = adapter.originalItems;
        } else {
            ArrayList<ClsListDeklarasi> filteredList = new ArrayList<>();
            for (ClsListDeklarasi deklarasi : adapter.originalItems) {
                // Entries without a form number are matched on their note alone; for example, the
                // query "abc" keeps an entry whose note is "ABCD".
                if (TextUtils.isEmpty(deklarasi.getNo_form())) {
                    if (deklarasi.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(deklarasi);
                    }
                }else if (deklarasi.getNo_form().toLowerCase().contains(charString.toLowerCase()) || deklarasi.getKeterangan().toLowerCase().contains(charString.toLowerCase())){
                    filteredList.add(deklarasi);
                }
            }

            // A fresh list is built for each query, so originalItems itself is never changed by
            // filtering.
            resultList = filteredList;
        }

        FilterResults filteredResults = new FilterResults();
        filteredResults.values = resultList;

        return filteredResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Filter delivers this call on the UI thread, so swapping items and notifying the adapter
        // here is safe for the RecyclerView.
        adapter.items = (ArrayList<ClsListDeklarasi>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
