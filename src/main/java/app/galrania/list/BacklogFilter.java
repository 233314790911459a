package app.galrania.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklog;

import java.util.ArrayList;

/**
 * Narrows the backlog list by a case-insensitive substring match on CN, inserted-by or assigned
 * GL.
 */
public class BacklogFilter extends Filter {
    public final BacklogAdapter adapter;

    public BacklogFilter(BacklogAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(final CharSequence charSequence) {
        // Throws if the constraint is null, because toString is called without a check.
        String charSearch = charSequence.toString();

        // An empty query restores the full list.
        if (charSearch.isEmpty())
            adapter.items = adapter.allItems;
        else {
            ArrayList<ClsGalraniaBacklog> resultList = new ArrayList<>();
            for (ClsGalraniaBacklog row :
                    adapter.allItems) {
                if (!TextUtils.isEmpty(row.getCn()) && !TextUtils.isEmpty(row.getCn())) {
                    // Each field is lowercased without a null check, so a row with a null
                    // insert_by or assign_gl throws here.
                    if (row.getCn().toLowerCase().contains(charSearch.toLowerCase()) || row.getInsert_by().toLowerCase().contains(charSearch.toLowerCase()) || row.getAssign_gl().toLowerCase().contains(charSearch.toLowerCase())) {
                        resultList.add(row);
                    }
                } else {
                    if (row.getCn().toLowerCase().contains(charSearch.toLowerCase()) || row.getInsert_by().toLowerCase().contains(charSearch.toLowerCase()) || row.getAssign_gl().toLowerCase().contains(charSearch.toLowerCase())) {
                        resultList.add(row);
                    }

                }
            }

            // Assigns adapter.items on the filter's worker thread, before publishResults assigns
            // it again on the UI thread.
            adapter.items = resultList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Casting to ArrayList assumes the list passed to the adapter is an ArrayList whenever the
        // query was empty.
        adapter.items = (ArrayList<ClsGalraniaBacklog>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
