package app.caroline.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.indo.caroline.model.ClsPengantaran;

import java.util.ArrayList;

/**
 * Keeps a delivery when its supplier or its shift contains the query, ignoring case.
 */
public class PengantaranFilter extends Filter {

	private final PengantaranAdapter adapter;

	public PengantaranFilter(final PengantaranAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		String charString = constraint.toString();
		if (charString.isEmpty()) {
			adapter.filteredList = adapter.pengantaranList;
		} else {
			ArrayList<ClsPengantaran> filteredList = new ArrayList<>();

			for (ClsPengantaran pengantaran : adapter.pengantaranList) {

				if (TextUtils.isEmpty(pengantaran.getSupplier())) {
					// Both branches are identical. A null supplier or, when the supplier does not
					// match, a null shift throws.
					if (pengantaran.getSupplier().toLowerCase().contains(charString.toLowerCase()) || pengantaran.getShift().toLowerCase().contains(charString.toLowerCase())) {
						filteredList.add(pengantaran);
					}
				} else {
					if (pengantaran.getSupplier().toLowerCase().contains(charString.toLowerCase()) || pengantaran.getShift().toLowerCase().contains(charString.toLowerCase())) {
						filteredList.add(pengantaran);
					}
				}
			}
			// Assigned on the worker thread before publishResults sets it again.
			adapter.filteredList = filteredList;
		}

		FilterResults filterResults = new FilterResults();
		filterResults.values = adapter.filteredList;
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		// Publishing always replaces the shown list and refreshes every row.
		adapter.filteredList = (ArrayList<ClsPengantaran>) results.values;
		adapter.notifyDataSetChanged();
	}
}
