/*
 * Narrows VhmsFaultAdapter's rows by a case-insensitive substring of the unit number or the error
 * message. performFiltering reads adapter.items on a worker thread. publishResults writes
 * adapter.filteredItems and rebinds every row, so both lists are state shared between this filter
 * and the adapter.
 */
package app.inpro.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;

import java.util.ArrayList;
import java.util.List;

public class VhmsFaultFilter extends Filter {

    /**
     * Adapter whose items are read and whose filteredItems are replaced.
     */
    private final VhmsFaultAdapter adapter;


    public VhmsFaultFilter(VhmsFaultAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // constraint must be non-null; an empty key shows every row again.
        String key = constraint.toString();

        List<tbl_inpro_vhms_fault> result;
        if (key.isEmpty()) {
            result = adapter.items;
        } else {
            List<tbl_inpro_vhms_fault> filteredList = new ArrayList<>();
            for (tbl_inpro_vhms_fault row : adapter.items) {
                // A null unit number or null error message is left out of the match.
                if (TextUtils.isEmpty(row.getNo_unit())) {
                    // With no unit number, only the message is searched: key "oil" matches the
                    // message "Low Oil Pressure".
                    if (row.getError_message() != null && row.getError_message().toLowerCase().contains(key.toLowerCase())) {
                        filteredList.add(row);
                    }
                } else {
                    // Either field may match; key "101" matches unit "DT101" whatever the message
                    // says.
                    if (row.getNo_unit().toLowerCase().contains(key.toLowerCase() ) || (row.getError_message() != null && row.getError_message().toLowerCase().contains(key.toLowerCase() ))) {
                        filteredList.add(row);
                    }
                }
            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<tbl_inpro_vhms_fault>) results.values;
        adapter.notifyDataSetChanged();
    }
}
