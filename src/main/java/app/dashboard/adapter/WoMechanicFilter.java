package app.dashboard.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The WoMechanicFilter class is responsible for performing filtering of the W/O Mechanic's order list based on search text.
 */
public class WoMechanicFilter extends Filter {

    public final WoMechanicAdapter adapter;

    /**
     * Constructor for the WoMechanicFilter class.
     *
     * @param adapter The WoMechanicAdapter instance
     */
    public WoMechanicFilter(WoMechanicAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Performs filtering of the W/O Mechanic's order list based on search text.
     *
     * @param constraint The search text
     * @return results The filtered results.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here, so callers must pass a non-null string, even an empty
        // one.
        String charString = constraint.toString();
        List<ClsQuarotixWOHeader> result;
        if (charString.isEmpty()) {
            // An empty constraint restores the unfiltered list.
            result = adapter.allItems;
        } else {
            List<ClsQuarotixWOHeader> filteredList = new ArrayList<>();
            for (ClsQuarotixWOHeader row : adapter.allItems) {
                // This branch is taken when the NRP section is null or empty, so only the other
                // fields are matched.
                if (TextUtils.isEmpty(row.getNrpsect())) {
                    if (row.getTanggal().toLowerCase().contains(charString.toLowerCase()) || row.getWonumber().toLowerCase().contains(charString.toLowerCase()) || row.getEquipno().toLowerCase().contains(charString.toLowerCase()) || row.getWodesc().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                } else if (row.getNrpsect().toLowerCase().contains(charString.toLowerCase()) || row.getNrpsect().toLowerCase().contains(charString.toLowerCase()) || row.getTanggal().toLowerCase().contains(charString.toLowerCase()) || row.getWonumber().toLowerCase().contains(charString.toLowerCase()) || row.getEquipno().toLowerCase().contains(charString.toLowerCase()) || row.getWodesc().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    /**
     * Sets the filtered results to the adapter and notifies that the data set has changed.
     *
     * @param charSequence  The search text
     * @param filterResults The filtered results.
     */
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast assumes ArrayList. allItems from the constructor may be another List type, and
        // then the cast throws.
        adapter.items = (ArrayList<ClsQuarotixWOHeader>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
