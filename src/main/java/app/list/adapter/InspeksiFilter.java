package app.list.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsInspeksi;

import java.util.ArrayList;

/**
 * Case-insensitive substring match over NRP, NAME, DEVIASI, LOKASI and both status fields. A row
 * matches if any one field contains the keyword.
 */
public class InspeksiFilter extends Filter {

    public final InspeksiAdapter adapter;

    public InspeksiFilter(InspeksiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence keyword) {
        // A null keyword throws here, while an empty one restores the full list.
        String charString = keyword.toString();
        if (charString.isEmpty()) {
            // The adapter field is written on the filter's worker thread, before publishResults
            // runs.
            adapter.filteredItems = adapter.items;
        } else {
            // Any exception, such as a null field in a row, is logged and the previous
            // filteredItems stay in place.
            try {
                ArrayList<ClsInspeksi> filteredList = new ArrayList<>();
                for (ClsInspeksi row : adapter.items) {

                    if (row.getNRP().toLowerCase().contains(charString.toLowerCase())
                            || row.getNAME().toLowerCase().contains(charString.toLowerCase())
                            || row.getDEVIASI().toLowerCase().contains(charString.toLowerCase())
                            || row.getLOKASI().toLowerCase().contains(charString.toLowerCase())
                            || row.getINSPECTION_STATUS().toLowerCase().contains(charString.toLowerCase())
                            || row.getVERIFICATION_STATUS().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }

                adapter.filteredItems = filteredList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast assumes an ArrayList, but on the empty-keyword path values holds adapter.items,
        // whatever List type was passed in.
        adapter.filteredItems = (ArrayList<ClsInspeksi>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
