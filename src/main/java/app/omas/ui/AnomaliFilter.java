/*
 * Filters AnomaliAdapter rows by a case-insensitive substring of nrp or name, and an empty query
 * brings back the full list. performFiltering assigns adapter.items itself and returns that same
 * list. publishResults assigns it again and then tells the adapter its data changed.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsOPAAnomali;

import java.util.ArrayList;

public class AnomaliFilter extends Filter {
    public final AnomaliAdapter adapter;

    public AnomaliFilter(AnomaliAdapter anomaliAdapter) {
        this.adapter = anomaliAdapter;
    }

    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        if (charString.isEmpty()) {
            this.adapter.items = this.adapter.allItems;
        } else {
            ArrayList<ClsOPAAnomali> filteredList = new ArrayList<>();
            for (ClsOPAAnomali agenda : this.adapter.allItems) {
                // Rows without an nrp are matched on name alone. An exception while reading a row,
                // such as a null name, drops that row from the result. Example: query "12" keeps a
                // row whose nrp is "A123", because both sides are lowercased before the contains
                // test.
                if (TextUtils.isEmpty(agenda.getNrp())) {
                    try {
                        if (agenda.getNama().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agenda);
                        }
                    } catch (Exception e) {
                    }

                } else {
                    try {
                        if (agenda.getNrp().toLowerCase().contains(charString.toLowerCase()) || agenda.getNama().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agenda);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            this.adapter.items = filteredList;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = this.adapter.items;
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        this.adapter.items = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
