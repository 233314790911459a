/*
 * Searches a BacklogAdapter's full record list by case-insensitive substring match on the CN,
 * checked-by and assigned-GL fields, then swaps the matches into the adapter and redraws it.
 * performFiltering builds the result from allItems, and publishResults assigns it to items. An
 * empty query puts allItems itself back as the shown list.
 */
package app.galrania.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklog;

import java.util.ArrayList;

public class BacklogFilter extends Filter {
    public final BacklogAdapter adapter;

    public BacklogFilter(BacklogAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(final CharSequence charSequence) {
        // charSequence must be non-null, since toString() is called on it. For example, query "ab"
        // matches a row with CN "XAB12" because both sides are lowercased before contains.
        String charSearch = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        if (charSearch.isEmpty())
            filterResults.values = adapter.allItems;
        else {
            ArrayList<ClsGalraniaBacklog> resultList = new ArrayList<>();
            for (ClsGalraniaBacklog row :
                    adapter.allItems) {
                // Rows with all three fields non-empty take this direct check. A row where any
                // field is null or empty goes to the else branch, which tests each field only when
                // it is non-null.
                if (!TextUtils.isEmpty(row.getCn()) && !TextUtils.isEmpty(row.getInsert_by()) && !TextUtils.isEmpty(row.getAssign_gl())) {
                    // Each field is lowercased directly, as the guard has checked all three.
                    if (row.getCn().toLowerCase().contains(charSearch.toLowerCase()) || row.getInsert_by().toLowerCase().contains(charSearch.toLowerCase()) || row.getAssign_gl().toLowerCase().contains(charSearch.toLowerCase())) {
                        resultList.add(row);
                    }
                } else {
                    if ((row.getCn() != null && row.getCn().toLowerCase().contains(charSearch.toLowerCase())) || (row.getInsert_by() != null && row.getInsert_by().toLowerCase().contains(charSearch.toLowerCase())) || (row.getAssign_gl() != null && row.getAssign_gl().toLowerCase().contains(charSearch.toLowerCase()))) {
                        resultList.add(row);
                    }

                }
            }

            // Hands the list to publishResults, which assigns adapter.items on the UI thread.
            filterResults.values = resultList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replaces the shown list and redraws every row. allItems is left unchanged, so each later
        // query still searches the full set.
        adapter.items = (ArrayList<ClsGalraniaBacklog>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
