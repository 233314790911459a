package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.calnovik.omas.model.ClsListDashboardOPA;

import java.util.ArrayList;

/**
 * Filters dashboard entries by NRP or name, case-insensitively, against allItems so earlier
 * filters do not narrow later ones.
 */
public class DashboardFilter extends Filter {
    public final DashboardListAdapter adapter;

    public DashboardFilter(DashboardListAdapter adapter1) {
        super();
        this.adapter = adapter1;
    }

    @Override
    public FilterResults performFiltering(@NonNull CharSequence charSequence) {
        final String charText = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        // Empty text restores the full list.
        if (charText.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<ClsListDashboardOPA> results = new ArrayList<>();
            for (ClsListDashboardOPA item : adapter.allItems) {
                boolean nrpEmpty = TextUtils.isEmpty(item.getNrp());
                try {
                    // items without an NRP are only checked against the name, others against NRP or name
                    if (nrpEmpty) {
                        // Here the NRP is null or empty; a null name throws and the catch drops the
                        // entry.
                        if (item.getNama().toLowerCase().contains(charText.toLowerCase())) {
                            results.add(item);
                        }
                        continue;
                    }
                    // A null name throws and skips the entry when the NRP does not already match.
                    if (!item.getNrp().toLowerCase().contains(charText.toLowerCase())
                            && !item.getNama().toLowerCase().contains(charText.toLowerCase())) {
                        continue;
                    }
                    results.add(item);
                } catch (Exception ex) {}
            }
            // items is assigned only in publishResults, on the UI thread.
            filterResults.values = results;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // This cast fails if values is not an ArrayList, as happens when the full original list is
        // another List type.
        adapter.items = (ArrayList<ClsListDashboardOPA>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
};
