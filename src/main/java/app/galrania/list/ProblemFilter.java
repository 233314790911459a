/*
 * Searches a BacklogProbAdapter's full list by case-insensitive substring match on each row's
 * trouble text, then assigns the matches to the adapter's shown list and redraws it. An empty
 * query restores allItems itself as the shown list.
 */
package app.galrania.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProb;

import java.util.ArrayList;

public class ProblemFilter extends Filter {
    public final BacklogProbAdapter adapter;

    public ProblemFilter(BacklogProbAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(final CharSequence charSequence) {
        // charSequence must be non-null. For example, query "Leak" matches trouble "oil leak at
        // pump" once both are lowercased.
        String charSearch = charSequence.toString();

        Object result;
        if (charSearch.isEmpty())
            result = adapter.allItems;
        else {
            ArrayList<ClsGalraniaBacklogProb> resultList = new ArrayList<>();
            for (ClsGalraniaBacklogProb row :
                    adapter.allItems) {
                if (!TextUtils.isEmpty(row.getTrouble()) && !TextUtils.isEmpty(row.getTrouble())) {
                    if (row.getTrouble().toLowerCase().contains(charSearch.toLowerCase())) {
                        resultList.add(row);
                    }
                } else {
                    // This branch is reached when the trouble text is null or empty; a null value
                    // is skipped.
                    if (row.getTrouble() != null && row.getTrouble().toLowerCase().contains(charSearch.toLowerCase())) {
                        // An empty trouble text never contains a non-empty query, so rows with
                        // empty trouble are never added here either.
                        resultList.add(row);
                    }

                }
            }

            result = resultList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // allItems is not changed, so each new query still searches every row.
        adapter.items = (ArrayList<ClsGalraniaBacklogProb>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
