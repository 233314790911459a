/*
 * Filters a SectHeadDetailAdapter by a text query. It always searches the adapter's full sectHeads
 * list and hands the matches back through filteredSectHeads before refreshing the view, so a query
 * can both narrow and widen the list.
 */
package app.mapping.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_sect_head;

import java.util.ArrayList;
import java.util.List;

public class SectHeadFilter extends Filter {
    public final SectHeadDetailAdapter adapter;

    public SectHeadFilter(SectHeadDetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filteredResults = new FilterResults();

        // An empty query yields the full list, and the cast in publishResults requires that list
        // to be an ArrayList.
        if (charString.isEmpty()) {
            filteredResults.values = adapter.sectHeads;
        } else {
            List<tbl_sect_head> filteredList = new ArrayList<>();
            for (tbl_sect_head sh : adapter.sectHeads) {
                // Case-insensitive substring match on name, NRP or position title. || stops at the
                // first hit, so each section head is added at most once, and the query head keeps
                // an entry titled Section Head.
                if (sh.getNAME().toLowerCase().contains(charString.toLowerCase())
                        || sh.getNRP().toLowerCase().contains(charString.toLowerCase())
                        || sh.getPOS_TITLE().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(sh);
                }
            }

            filteredResults.values = filteredList;
        }

        return filteredResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredSectHeads = (ArrayList<tbl_sect_head>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
