/*
 * Narrows HoleAdapter's holes by hole id: an empty constraint restores allHoles, and any other
 * text keeps the holes whose id contains it, ignoring case. The chosen list is set on the
 * adapter's shownHoles and also returned as the results. publishResults sets it again before
 * notifying the adapter to redraw.
 */
package app.blasting.ui;

import android.widget.Filter;

import com.calnovik.onepama.table.blastmob.tbl_drills_detail;

import java.util.ArrayList;

public class HoleFilter extends Filter {
    public final HoleAdapter adapter;

    public HoleFilter(HoleAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        if (charString.isEmpty()) {
            adapter.shownHoles = adapter.allHoles;
        } else {
            ArrayList<tbl_drills_detail> filteredList = new ArrayList<>();
            for (tbl_drills_detail hole : adapter.allHoles) {
                String contains = hole.getHoleid();
                // Both sides are lower-cased, so a substring such as a1 keeps both A12 and BA1.
                if (contains.toLowerCase().contains(charString.toLowerCase())){
                    filteredList.add(hole);
                }
            }

            adapter.shownHoles = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.shownHoles;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.shownHoles = (ArrayList<tbl_drills_detail>) results.values;
        adapter.notifyDataSetChanged();
    }
}
