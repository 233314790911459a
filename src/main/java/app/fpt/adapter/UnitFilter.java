/*
 * Filters UnitAdapter's rows to records whose loader contains the query, ignoring case. It reads
 * filteredItems, the adapter's original list, and publishes into items. Each query is therefore
 * applied to the full data, and an empty query restores every row.
 */
package app.fpt.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;

import java.util.ArrayList;
import java.util.List;

public class UnitFilter extends Filter {
    public final UnitAdapter adapter;

    public UnitFilter(UnitAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String queryString = constraint.toString();
        List<ClsListSelisihProdty> result;
        if (queryString.isEmpty()) {
            result = adapter.filteredItems;
        } else {
            ArrayList<ClsListSelisihProdty> searchList = new ArrayList<>();
            for (ClsListSelisihProdty pojo : adapter.filteredItems) {

                // A null or empty loader cannot contain a non-empty query, so records like that
                // are never kept.
                if (TextUtils.isEmpty(pojo.getLoader())) {
                    if (pojo.getLoader() != null && pojo.getLoader().toLowerCase().contains(queryString.toLowerCase())
                    ) {
                        searchList.add(pojo);
                    }
                } else {

                    // Non-empty loaders are matched case-insensitively; for example, query "ex"
                    // keeps loader "EX201".
                    if ((pojo.getLoader().toLowerCase().contains(queryString.toLowerCase()))
                            || (pojo.getLoader().toLowerCase().contains(queryString.toLowerCase()))
                    ) {
                        searchList.add(pojo);
                    }
                }
            }
            result = searchList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Writes items and leaves filteredItems as the source for the next query.
        adapter.items = (ArrayList<ClsListSelisihProdty>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
