package app.peltenex.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.peltenex.model.ClsRtsAlertKlasterHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for AlertKlasterAdapter that shows the
 * alert items matching the search text. It simply implements
 * the <code>performFiltering()</code> and <code>publishResults()</code>
 * methods of the super class.
 * */
public class AlertKlasterFilter extends Filter {

    public final AlertKlasterAdapter adapter;

    /**
     * Construct a new instance of the filter
     * to be applied on searched alert items
     * */
    public AlertKlasterFilter(AlertKlasterAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Get the entered text, search on specific data
     * fields and add them to the holder when done.
     *
     * @param charSequence The search text
     * */
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<ClsRtsAlertKlasterHistory> results;

        /** Add all the alerts if search text is empty */
        if (charString.isEmpty()) {
            results = adapter.allAlerts;
        } else {
            List<ClsRtsAlertKlasterHistory> filteredList = new ArrayList<>();
            for (ClsRtsAlertKlasterHistory row : adapter.allAlerts) {
                // Rows without alert text are matched on kondisi alone. A null kondisi throws for
                // any query that is not empty.
                if (TextUtils.isEmpty(row.getAlert())) {
                    if (row.getKondisi().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                } else if (row.getAlert().toLowerCase().contains(charString.toLowerCase()) ||
                        row.getKondisi().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            results = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = results;
        return filterResults;
    }

    /**
     * Publish the filtered data to the array holder and
     * call <code>notifyDataSetChanged()</code> to render
     * the data to the adapter.
     * */
    @SuppressWarnings("unchecked")
    public void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
        // The cast requires allAlerts to be an ArrayList, because an empty query returns that list
        // itself.
        adapter.filteredAlerts = (ArrayList<ClsRtsAlertKlasterHistory>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
