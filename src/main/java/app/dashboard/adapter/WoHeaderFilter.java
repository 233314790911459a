/*
 * Search filter for WoHeaderAdapter that keeps headers whose WO number, unit number or GL NRP
 * contains the query, ignoring case. performFiltering reads adapter.allHeaders and builds the
 * result. publishResults then writes it into adapter.visibleHeaders and tells the adapter to
 * redraw.
 */
package app.dashboard.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

import java.util.ArrayList;
import java.util.List;

public class WoHeaderFilter extends Filter {
    public final WoHeaderAdapter adapter;

    public WoHeaderFilter(WoHeaderAdapter woHeaderAdapter) {
        adapter = woHeaderAdapter;
    }

    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<ClsQuarotixWOHeader> result;
        // An empty query returns allHeaders itself, undoing any earlier filter.
        if (charString.isEmpty()) {
            result = adapter.allHeaders;
        } else {
            List<ClsQuarotixWOHeader> filteredList = new ArrayList<>();
            for (ClsQuarotixWOHeader row : adapter.allHeaders) {
                // The else branch repeats the same test, skipping any null field, because
                // at least one of the three is empty there.
                if (!TextUtils.isEmpty(row.getNrpgl())
                        && !TextUtils.isEmpty(row.getEquipno())
                        && !TextUtils.isEmpty(row.getWonumber())) {
                    // All three fields are non-empty here, so each toLowerCase call has a string
                    // to work on.
                    if (row.getWonumber().toLowerCase().contains(charString.toLowerCase())
                            || row.getEquipno().toLowerCase().contains(charString.toLowerCase())
                            || row.getNrpgl().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                } else {
                    // Example: WO number "WO-7", unit null and GL NRP "" with query "wo" reach
                    // this branch, and the WO-number check matches, so the row is kept. A query of
                    // "x" matches nothing here, since the null unit is skipped and an empty NRP
                    // contains no non-empty query.
                    if ((row.getWonumber() != null && row.getWonumber().toLowerCase().contains(charString.toLowerCase()))
                            || (row.getEquipno() != null && row.getEquipno().toLowerCase().contains(charString.toLowerCase()))
                            || (row.getNrpgl() != null && row.getNrpgl().toLowerCase().contains(charString.toLowerCase()))) {
                        filteredList.add(row);
                    }
                }
            }
            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        // The visible list is set by publishResults on the UI thread.
        filterResults.values = result;
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The new list replaces visibleHeaders outright, and notifyDataSetChanged rebinds every
        // row.
        adapter.visibleHeaders = (ArrayList<ClsQuarotixWOHeader>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
