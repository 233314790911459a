/*
 * Search for WODetailAdapter that matches a query against mechanic NRP and equipment number,
 * ignoring case. performFiltering scans adapter.filteredItems, the unchanging source list.
 * publishResults writes the matches into adapter.allItems, the displayed list, then redraws.
 */
package app.dashboard.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;

import java.util.ArrayList;
import java.util.List;

public class WODetailFilter extends Filter {
    public final WODetailAdapter adapter;

    public WODetailFilter(WODetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null query throws NullPointerException.
        String sql = charSequence.toString();
        List<ClsVwQuarotixWODetail> result;
        if (sql.isEmpty()) {
            // Returns the whole source list, so clearing the search restores every row.
            result = adapter.filteredItems;
        } else {
            List<ClsVwQuarotixWODetail> filteredList = new ArrayList<>();
            for (ClsVwQuarotixWODetail item : adapter.filteredItems) {
                // With no NRP only the equipment number is tested; query "ex1" matches equipment
                // "EX100" whether or not an NRP is set. A null equipment number throws
                // NullPointerException.
                if (TextUtils.isEmpty(item.getNrpmek())){
                    if (item.getEquipno().toLowerCase()
                            .contains(sql.toLowerCase())) {
                        filteredList.add(item);
                    }
                }else {
                    if (item.getNrpmek().toLowerCase()
                            .contains(sql.toLowerCase())||item.getEquipno().toLowerCase()
                            .contains(sql.toLowerCase())) {
                        filteredList.add(item);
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
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast requires an ArrayList; for an empty query that is filteredItems itself.
        adapter.allItems = (ArrayList<ClsVwQuarotixWODetail>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
