/*
 * Filters the GlImmAdapter list by a search text. performFiltering computes the matches from
 * adapter.items. publishResults then makes those matches adapter.filteredItems and tells the list
 * to redraw.
 */
package app.belnetra.adapter;

import android.widget.Filter;

import com.calnovik.belnetra.model.ClsGetDataGL;

import java.util.ArrayList;
import java.util.List;

public class GlImmFilter extends Filter {
    public final GlImmAdapter adapter;

    public GlImmFilter(GlImmAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String keyword = constraint.toString();

        FilterResults filterResults = new FilterResults();
        // With no keyword the full items list itself becomes the result, with no copy made.
        if (keyword.isEmpty()){
            filterResults.values = adapter.items;
        } else{
            List<ClsGetDataGL> filteredGLs = new ArrayList<>();
            for (ClsGetDataGL item : adapter.items){
                // A case-insensitive substring test runs on name, nrp and POS_TITLE, and one hit
                // is enough; for example, "sup" keeps a POS_TITLE "Supervisor".
                if (item.getName().toLowerCase().contains(keyword.toLowerCase())
                        || item.getNrp().toLowerCase().contains(keyword.toLowerCase())
                        || item.getPOS_TITLE().toLowerCase().contains(keyword.toLowerCase())){
                    filteredGLs.add(item);
                }
            }
            filterResults.values = filteredGLs;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<ClsGetDataGL>) results.values;
        adapter.notifyDataSetChanged();
    }
}
