/*
 * Narrows the user list by search text. performFiltering runs on a background thread and matches
 * against the adapter's full list. publishResults then swaps the shown list and redraws it.
 */
package evaluation.adapters;

import android.widget.Filter;

import com.calnovik.general.jiep.penilaian_presentasi.model.ClsPenilaianHeader;

import java.util.ArrayList;

public class UserFilter extends Filter {
    public final UserListAdapter adapter;

    public UserFilter(UserListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        // Empty text hands back the full list object itself rather than a copy, which undoes any
        // earlier filtering.
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<ClsPenilaianHeader> filteredList = new ArrayList<>();
            for (ClsPenilaianHeader trx : adapter.allItems) {
                // This is a case-insensitive substring match on name or NRP; for example, "di"
                // keeps a person named "Budi".
                if (trx.getNama().toLowerCase().contains(charString.toLowerCase())
                        || trx.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(trx);
                }
            }
            // items is assigned only in publishResults, on the UI thread.
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults filterResults) {
        // allItems is never reassigned here, so every later query still searches every person.
        adapter.items = (ArrayList<ClsPenilaianHeader>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
