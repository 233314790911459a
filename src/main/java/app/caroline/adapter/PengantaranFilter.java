/*
 * Narrows a PengantaranAdapter's rows to records whose supplier or shift contains the query,
 * ignoring case, and restores pengantaranList when the query is empty. The new list is built in
 * performFiltering and put into the adapter only by publishResults, followed by a full redraw.
 */
package app.caroline.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.indo.caroline.model.ClsPengantaran;

import java.util.ArrayList;

public class PengantaranFilter extends Filter {

	private final PengantaranAdapter adapter;

	public PengantaranFilter(final PengantaranAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		// The constraint must be non-null because toString is called on it.
		String charString = constraint.toString();
		FilterResults filterResults = new FilterResults();
		if (charString.isEmpty()) {
			filterResults.values = adapter.pengantaranList;
		} else {
			ArrayList<ClsPengantaran> filteredList = new ArrayList<>();

			for (ClsPengantaran pengantaran : adapter.pengantaranList) {

				if (TextUtils.isEmpty(pengantaran.getSupplier())) {
					// An empty or null supplier is matched on its shift alone; a null shift never matches.
					if (!TextUtils.isEmpty(pengantaran.getShift()) && pengantaran.getShift().toLowerCase().contains(charString.toLowerCase())) {
						filteredList.add(pengantaran);
					}
				} else {
					// The supplier is tested first, and the shift is a fallback that skips null or
					// empty values. Example: query "NIG" lowercases to "nig" and keeps supplier
					// "ABC" with shift "Night".
					if (pengantaran.getSupplier().toLowerCase().contains(charString.toLowerCase()) || (!TextUtils.isEmpty(pengantaran.getShift()) && pengantaran.getShift().toLowerCase().contains(charString.toLowerCase()))) {
						filteredList.add(pengantaran);
					}
				}
			}
			// Handed to publishResults, which sets it on the main thread.
			filterResults.values = filteredList;
		}

		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		adapter.filteredList = (ArrayList<ClsPengantaran>) results.values;
		adapter.notifyDataSetChanged();
	}
}
