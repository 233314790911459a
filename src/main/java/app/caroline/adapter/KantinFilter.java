/*
 * Narrows a KantinAdapter's rows to canteens whose supplier name contains the query, ignoring
 * case; an empty query restores the full list. performFiltering builds a new list, and
 * publishResults swaps it into the adapter and redraws.
 */
package app.caroline.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.indo.caroline.model.ClsListKantin;

import java.util.ArrayList;

public class KantinFilter extends Filter {

	private final KantinAdapter adapter;

	public KantinFilter(final KantinAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		// The constraint must be non-null, since toString is called on it before any check.
		String charString = constraint.toString();
		FilterResults filterResults = new FilterResults();
		if (charString.isEmpty()) {
			filterResults.values = adapter.kantinList;
		} else {
			// A canteen with an empty supplier name also never matches here, because the query is
			// non-empty in this branch. Example: query "b" keeps supplier "ABC" and drops "XYZ".
			ArrayList<ClsListKantin> filteredList = new ArrayList<>();

			for (ClsListKantin kantin : adapter.kantinList) {

				// Both branches run the same test. A canteen with a null supplier name is skipped.
				if (TextUtils.isEmpty(kantin.getNama_supplier())) {
					if (kantin.getNama_supplier() != null && kantin.getNama_supplier().toLowerCase().contains(charString.toLowerCase())) {
						filteredList.add(kantin);
					}
				} else {
					if (kantin.getNama_supplier().toLowerCase().contains(charString.toLowerCase())) {
						filteredList.add(kantin);
					}
				}
			}
			// The adapter state is written only in publishResults, on the UI thread.
			filterResults.values = filteredList;
		}

		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		adapter.filteredList = (ArrayList<ClsListKantin>) results.values;
		adapter.notifyDataSetChanged();
	}
}
