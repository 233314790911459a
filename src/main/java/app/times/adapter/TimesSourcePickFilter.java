/*
 * Filters a TimesSourcePickAdapter's sources with a case-insensitive substring match on either
 * sourcepit or sourcename. It publishes the matches into filteredSources and then redraws. An
 * empty query restores the full sources list itself.
 */
package app.times.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_r_source;

import java.util.ArrayList;

public class TimesSourcePickFilter extends Filter {

    public final TimesSourcePickAdapter adapter;

    public TimesSourcePickFilter(TimesSourcePickAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if(charString.isEmpty()) {
            filterResults.values = adapter.sources;
        }
        else {
            ArrayList<tbl_times_r_source> filteredList = new ArrayList<>();
            for (tbl_times_r_source source : adapter.sources) {
                // Both getters must return non-null, since there is no empty check here. Example:
                // query "ab" keeps a source named "Slab" even if its sourcepit lacks "ab".
                if (source.getSourcepit().toLowerCase().contains(charString.toLowerCase())
                        || source.getSourcename().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(source);
                }
            }

            filterResults.values = filteredList;
        }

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
