/*
 * Narrows TaggedSubContAdapter's rows to entries whose name or NRP contains the query, ignoring
 * case, and publishes the result as the adapter's shown list. For example, the query "12" keeps an
 * NRP "0123" and drops "0456" unless the name contains "12".
 */
package app.dialog.list;

import android.widget.Filter;

import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import java.util.ArrayList;
import java.util.List;

public class TaggedSubContFilter extends Filter {

	private final TaggedSubContAdapter adapter;

	public TaggedSubContFilter(TaggedSubContAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		String queryText = constraint.toString();
		List<ClsPicSubCont> filtered;

		if (queryText.isEmpty()) {
			// An empty query restores every entry.
			filtered = adapter.allItems;
		} else {
			ArrayList<ClsPicSubCont> filteredList = new ArrayList<>();
			for (ClsPicSubCont item : adapter.allItems) {
				if ((item.getName() != null && item.getName().toLowerCase().contains(queryText.toLowerCase())) || (item.getNrp() != null && item.getNrp().toLowerCase().contains(queryText.toLowerCase()))) {
					filteredList.add(item);
				}
			}
			filtered = filteredList;
		}

		FilterResults filterResults = new FilterResults();
		filterResults.values = filtered;
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence charSequence, FilterResults filterResults) {
		// Replacing the list and then calling notifyDataSetChanged redraws all rows at once.
		adapter.filteredItems = (ArrayList<ClsPicSubCont>) filterResults.values;
		adapter.notifyDataSetChanged();
	}
}
