/*
 * Filters a TimesSourceDialogAdapter's sources with a case-insensitive substring match on either
 * sourcepit or sourcename. It publishes the matches into filteredSources and then redraws. An
 * empty query restores the full sources list itself.
 */
package app.times.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_r_source;

import java.util.ArrayList;

public class TimesSourceDialogFilter extends Filter {

    public final TimesSourceDialogAdapter adapter;

    public TimesSourceDialogFilter(TimesSourceDialogAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Object result;
        if(charString.isEmpty()) {
            result = adapter.sources;
        }
        else {
            ArrayList<tbl_times_r_source> filteredList = new ArrayList<>();
            for(tbl_times_r_source source : adapter.sources) {
                // Both getters must return non-null, since there is no empty check here. Example:
                // query "pit" keeps a source whose sourcepit is "PIT-1" even if its name lacks
                // "pit".
                if(source.getSourcepit().toLowerCase().contains(charString.toLowerCase())
                        || source.getSourcename().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(source);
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
        // Runs on the main thread; for an empty query the ArrayList cast needs sources to be an
        // ArrayList.
        adapter.filteredSources = (ArrayList<tbl_times_r_source>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
