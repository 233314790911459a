/*
 * Filters LocationAdapter's locations by a case-insensitive substring match on place or group,
 * then swaps in the result as the adapter's visible list. An empty query hands back the full list
 * itself rather than a copy.
 */
package app.dialog.list;

import android.widget.Filter;

import com.calnovik.plan_high_risk.model.ClsLokasiPelaksanaan;

import java.util.ArrayList;

public class LocationFilter extends Filter {

	private final LocationAdapter adapter;

	public LocationFilter(LocationAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public Filter.FilterResults performFiltering(CharSequence constraint) {
		// The constraint must not be null. This method runs on Filter's worker thread.
		String queryText = constraint.toString();
		Object values;

		if (queryText.isEmpty()) {
			values = adapter.allItems;
		} else {
			ArrayList<ClsLokasiPelaksanaan> filteredList = new ArrayList<>();
			for (ClsLokasiPelaksanaan item : adapter.allItems) {
				if ((item.getPlace() != null && item.getPlace().toLowerCase().contains(queryText.toLowerCase()))
						 || (item.getGrp() != null && item.getGrp().toLowerCase().contains(queryText.toLowerCase()))
				) {
					filteredList.add(item);
				}
			}
			values = filteredList;
		}

		Filter.FilterResults filterResults = new Filter.FilterResults();
		filterResults.values = values;
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
		// This runs on the UI thread, where the adapter's list is replaced and every row redrawn.
		adapter.filteredItems = (ArrayList<ClsLokasiPelaksanaan>) filterResults.values;
		adapter.notifyDataSetChanged();
	}

}
