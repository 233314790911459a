/*
 * Filters a PrmListAdapter by a case-insensitive substring. It searches filteredItems, which holds
 * every row, and publishes the matches into items before a full rebind.
 */
package app.mapping.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.wos.model.ClsListGL;

import java.util.ArrayList;

public class PrmListFilter extends Filter {
    public final PrmListAdapter adapter;

    public PrmListFilter(PrmListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query restores the full list.
        if (charString.isEmpty()) {
            filterResults.values = this.adapter.filteredItems;
        } else {
            ArrayList<ClsListGL> filteredList = new ArrayList<>();

            for (ClsListGL row : this.adapter.filteredItems) {
                // Rows without a number match on district only, and rows with a number match on
                // name only. A row with a number is therefore never found by its district.
                if(TextUtils.isEmpty(row.getNrp())) {
                    if (
                            row.getDistrict().toLowerCase().contains(charString.toLowerCase())
                    ) {
                        filteredList.add(row);
                    }
                }else{
                    if (row.getNama().toLowerCase().contains(charString.toLowerCase())
                    ) {
                        filteredList.add(row);
                    }
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the rows shown and rebinds them. filteredItems is left alone, so later searches
        // still see every row.
        this.adapter.items = (ArrayList<ClsListGL>) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
