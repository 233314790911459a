package app.subordinate.list;

import android.widget.Filter;

import com.calnovik.general.jiep.pertama_online.model.ClsIdpNonTeknikal;

import java.util.ArrayList;

/**
 * Filters subordinates by name, IDP year or position, ignoring case.
 */
public class SubordinatFilter extends Filter {
    private final SubordinatAdapter2 adapter;

    public SubordinatFilter(SubordinatAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        // A null query throws; an empty query restores allItems.
        String charString = charSequence.toString();
        if (charString.isEmpty()) {

            adapter.items = adapter.allItems;

        } else {
            ArrayList<ClsIdpNonTeknikal.Datum> filteredList = new ArrayList<>();
            // Filtering always starts from allItems, so narrowing the query again does not lose
            // rows.
            for (ClsIdpNonTeknikal.Datum row : adapter.allItems) {

                // A null name, year or position throws NullPointerException.
                if (row.getNAMA().toLowerCase().contains(charString.toLowerCase())
                        || row.getIDP_YEAR().toLowerCase().contains(charString.toLowerCase())
                        || row.getPOSITION_DESC().toLowerCase().contains(charString.toLowerCase())) {

                    filteredList.add(row);

                }
            }

            adapter.items = filteredList;

        }


        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Sets items again on the main thread before notifying, so the bound list matches the
        // count.
        adapter.items = (ArrayList<ClsIdpNonTeknikal.Datum>) filterResults.values;
        adapter.notifyDataSetChanged();

    }
}
