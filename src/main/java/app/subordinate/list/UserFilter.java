/*
 * Each search scans AmpList from the start, so a new query never narrows an earlier result. An
 * empty query returns AmpList itself, which brings the full list back. Example: the query "Ab"
 * matches a record whose NRP contains "xab1", because both sides are lowercased before contains is
 * called. The order of AmpList is kept in the result.
 */
package app.subordinate.list;

import android.widget.Filter;

import com.calnovik.general.jiep.pertama_online.model.ClsSertifikator;

import java.util.ArrayList;

/**
 * Case-insensitive filter over NRP and name. It returns its result through FilterResults, and
 * publishResults writes it into adapter.items.
 */
public class UserFilter extends Filter {
        public final UserAdapter adapter;
        public UserFilter(UserAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence query) {
            final String queryString = query.toString();
            // Either AmpList itself or a new list of matches, assigned exactly once in the branch
            // below.
            final Object result;

            if (queryString.isEmpty()) {
                result = adapter.AmpList;
            } else {
                final ArrayList<ClsSertifikator.Datum> filtered = new ArrayList<>();
                for (ClsSertifikator.Datum amp : adapter.AmpList) {
                    // A record is kept when either the NRP or the name matches, and it is added
                    // only once even if both match.
                    if (amp.getNRP().toLowerCase().contains(queryString.toLowerCase())
                            || amp.getNAMA_ASESOR().toLowerCase().contains(queryString.toLowerCase())) {
                        filtered.add(amp);
                    }
                }

                result = filtered;
            }

            FilterResults filterResults = new FilterResults();
            // values carries the list to publishResults.
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing items and then notifying redraws the list with only the matches, and later
            // taps index into this new list.
            adapter.items = (ArrayList<ClsSertifikator.Datum>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
