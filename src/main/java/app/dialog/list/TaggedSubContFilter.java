package app.dialog.list;

import android.widget.Filter;

import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import java.util.ArrayList;

public class TaggedSubContFilter extends Filter {

	private final TaggedSubContAdapter adapter;

	public TaggedSubContFilter(TaggedSubContAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		String queryText = constraint.toString();

		if (queryText.isEmpty()) {
			adapter.filteredItems = adapter.allItems;
		} else {
			ArrayList<ClsPicSubCont> filteredList = new ArrayList<>();
			for (ClsPicSubCont item : adapter.allItems) {
				if ((item.getName() != null && item.getName().toLowerCase().contains(queryText.toLowerCase())) || (item.getNrp() != null && item.getNrp().toLowerCase().contains(queryText.toLowerCase()))) {
					filteredList.add(item);
				}
			}
			adapter.filteredItems = filteredList;
		}

		FilterResults filterResults = new FilterResults();
		filterResults.values = adapter.filteredItems;
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence charSequence, FilterResults filterResults) {
		adapter.filteredItems = (ArrayList<ClsPicSubCont>) filterResults.values;
		adapter.notifyDataSetChanged();
	}
}
