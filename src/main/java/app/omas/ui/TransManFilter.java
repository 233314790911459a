/*
 * Filters TransManAdapter rows by a case-insensitive substring of nounit or locationunit, and an
 * empty query returns allItems itself. performFiltering leaves the adapter untouched and only
 * fills FilterResults. publishResults then installs that list as items and notifies the adapter.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsTransMan;

import java.util.ArrayList;

public class TransManFilter extends Filter {
    public final TransManAdapter adapter;

    public TransManFilter(TransManAdapter transManAdapter) {
        this.adapter = transManAdapter;
    }

    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (charString.isEmpty()) {
            filterResults.values = this.adapter.allItems;
        } else {
            ArrayList<ClsTransMan> filteredList = new ArrayList<>();
            for (ClsTransMan agenda : this.adapter.allItems) {
                // Rows with an empty nounit are tested on locationunit alone. A row whose fields
                // throw during the test, such as a null locationunit, is dropped. Example: query
                // "DT" becomes "dt" and keeps a row whose nounit is "dt-12" or whose locationunit
                // is "Pit DT".
                if (TextUtils.isEmpty(agenda.getNounit())) {
                    try {
                        if (agenda.getLocationunit().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agenda);
                        }
                    } catch (Exception e) {
                    }

                } else {
                    try {
                        if (agenda.getNounit().toLowerCase().contains(charString.toLowerCase()) || agenda.getLocationunit().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agenda);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Only the result is returned here; publishResults updates the adapter on the UI thread.
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        this.adapter.items = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
