/*
 * Narrows a MakanAdapter's rows by a text query. An empty query restores makanList. Otherwise
 * performFiltering builds a fresh list, and publishResults swaps it into the adapter's
 * filteredList and redraws.
 */
package app.caroline.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.indo.caroline.model.ClsListMakan;

import java.util.ArrayList;

/**
 * Filters meal records by name, ignoring case. A null name is treated as empty.
 */
public class MakanFilter extends Filter {

	private final MakanAdapter adapter;

	public MakanFilter(final MakanAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		// Calling toString requires a non-null constraint.
		String charString = constraint.toString();
		FilterResults filterResults = new FilterResults();
		if (charString.isEmpty()) {
			filterResults.values = adapter.makanList;
		} else {
			ArrayList<ClsListMakan> filteredList = new ArrayList<>();

			for (ClsListMakan makan : adapter.makanList) {

				// An empty or null name is tested as an empty string.
				if (TextUtils.isEmpty(makan.getNama())) {
					// The query is non-empty in this branch, so this test is always false and a
					// record without a name never matches.
					if ("".contains(charString.toLowerCase())) {
						filteredList.add(makan);
					}
				} else {
					if (makan.getNama().toLowerCase().contains(charString.toLowerCase())) {
						filteredList.add(makan);
					}
				}
			}
			filterResults.values = filteredList;
		}

		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		adapter.filteredList = (ArrayList<ClsListMakan>) results.values;
		adapter.notifyDataSetChanged();
	}
}
