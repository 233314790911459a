package app.ui.list;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_gl_opr;

import java.util.ArrayList;

/**
 * Case-insensitive substring search on name, NRP and position title of the full list.
 * publishResults puts the result into adapter.displayItems.
 */
public class GlOprFilter extends Filter {
	
	private final GlOprAdapter adapter;
	
	public GlOprFilter(GlOprAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public Filter.FilterResults performFiltering(CharSequence constraint) {
		// A null constraint throws. Empty restores the unfiltered list instance.
		String filterString = constraint.toString();
		Filter.FilterResults filterResults = new Filter.FilterResults();
		if (filterString.isEmpty()) {
            filterResults.values = adapter.items;
		} else {
			ArrayList<tbl_gl_opr> tempList = new ArrayList<>();
			for (tbl_gl_opr item : adapter.items) {
				// NAME has no null guard here, unlike FtwSettingFilter: a null NAME throws out
				// of filtering. Null NRP or position title simply do not match.
				if (item.getNAME().toLowerCase().contains(filterString.toLowerCase()) ||
                        (item.getNRP() != null && item.getNRP().toLowerCase().contains(filterString.toLowerCase())) ||
                        (item.getPOS_TITLE() != null && item.getPOS_TITLE().toLowerCase().contains(filterString.toLowerCase()))) {
					tempList.add(item);
				}
			}
            filterResults.values = tempList;
		}

		return filterResults;
	}

	@Override
	public void publishResults(CharSequence contraint, Filter.FilterResults results) {
        // Cast requires an ArrayList. The empty-filter path hands back adapter.items, which must
        // therefore be one.
        adapter.displayItems = (ArrayList<tbl_gl_opr>) results.values;
		adapter.notifyDataSetChanged();
	}

}
