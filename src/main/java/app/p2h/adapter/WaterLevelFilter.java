/*
 * Searches the adapter's full water level list, replaces the displayed list with the matches and
 * then redraws. Filtering runs off the UI thread and publishResults runs on it, as
 * android.widget.Filter arranges.
 */
package app.p2h.adapter;

import android.widget.Filter;

import com.calnovik.digitalpump.model.ClsWaterLevel;

import java.util.ArrayList;

public class WaterLevelFilter extends Filter {

    private final WaterLevelAdapter adapter;

    public WaterLevelFilter(WaterLevelAdapter adapter) {
        this.adapter= adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String newText = constraint.toString();
        Object resultValues;

        if (newText.isEmpty()) {
            // This is handed over here and assigned in publishResults on the UI thread.
            resultValues= adapter.allItems;
        } else {
            ArrayList<ClsWaterLevel> filteredList = new ArrayList<>();
            for (ClsWaterLevel row : adapter.allItems) {
                // Case-insensitive substring match on equipment id, pit or sump, where any one
                // field is enough; the query "pt" keeps a row whose equipment id is "PT-01". An
                // empty query skips this loop and restores the full list.
                if (row.getEquipment_id().toLowerCase().contains(newText.toLowerCase())
                        || row.getLokasi_pit().toLowerCase().contains(newText.toLowerCase())
                        || row.getNama_sump().toLowerCase().contains(newText.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            resultValues= filteredList;
        }

        FilterResults filterResults= new FilterResults();
        filterResults.values= resultValues;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems= (ArrayList<ClsWaterLevel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
