/*
 * Filters a ShiftAdapter by a case-insensitive substring of the shift name. It searches the
 * adapter's filteredItems, puts the matches into its items and refreshes the view.
 */
package app.mapping.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;

import java.util.ArrayList;
import java.util.List;

public class ShiftFilter extends Filter {
    public final ShiftAdapter adapter;

    public ShiftFilter(ShiftAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filteredResults = new FilterResults();
        // An empty query hands back filteredItems, so items returns to the full list, and the cast
        // in publishResults needs that list to be an ArrayList.
        if (charString.isEmpty()) {
            filteredResults.values = adapter.filteredItems;
        } else {
            List<ClsShiftFilterMappingGlLoader> filteredList = new ArrayList<>();
            for (ClsShiftFilterMappingGlLoader sh : adapter.filteredItems) {

                // Every shift name searched must be non-null. The query a keeps every shift whose
                // name contains a or A.
                if (sh.getShift_galrito().toLowerCase().contains(charString.toLowerCase())){
                    filteredList.add(sh);
                }
            }

            filteredResults.values = filteredList;
        }

        return filteredResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<ClsShiftFilterMappingGlLoader>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
