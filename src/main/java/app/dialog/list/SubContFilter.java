/*
 * Filters subcontractor entries for either a SubContAdapter or a PlanningSubContAdapter, matching
 * the query as a case-insensitive substring of name or NRP. Each constructor sets the other
 * adapter field to null. Both methods test the first field to choose the source list and the
 * target.
 */
package app.dialog.list;

import android.widget.Filter;

import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import java.util.ArrayList;
import java.util.List;

public class SubContFilter extends Filter {
	private final SubContAdapter adapter;
	public final PlanningSubContAdapter adapter2;

	public SubContFilter(SubContAdapter adapter) {
		super();
		this.adapter = adapter;
		this.adapter2 = null;
	}

	public SubContFilter(PlanningSubContAdapter adapter) {
		this.adapter = null;
		this.adapter2 = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		String queryText = constraint.toString();
		// For a PlanningSubContAdapter, the full list is subConts and results are written to
		// filteredSubConts.
		List<ClsPicSubCont> all = adapter != null ? adapter.allItems : adapter2.subConts;
		List<ClsPicSubCont> filtered;

		// An empty query hands back the full list itself, not a copy.
		if (queryText.isEmpty()) {
			filtered = all;
		} else {
			ArrayList<ClsPicSubCont> filteredList = new ArrayList<>();
			for (ClsPicSubCont item : all) {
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
		if (adapter != null) {
			adapter.filteredItems = (ArrayList<ClsPicSubCont>) filterResults.values;
			adapter.notifyDataSetChanged();
		} else {
			adapter2.filteredSubConts = (ArrayList<ClsPicSubCont>) filterResults.values;
			adapter2.notifyDataSetChanged();
		}
	}
}
