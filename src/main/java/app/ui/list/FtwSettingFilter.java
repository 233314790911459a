package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWSettinganToday;

import java.util.ArrayList;

/**
 * Case-insensitive substring search over the adapter's full list. It returns the result, and
 * publishResults puts it into adapter.displayItems on the UI thread.
 */
public class FtwSettingFilter extends Filter {
    
    
private final FtwSettingAdapter adapter;
	
	public FtwSettingFilter(FtwSettingAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public Filter.FilterResults performFiltering(CharSequence constraint) {
		// A null constraint throws here. An empty constraint restores the full list instance.
		String filterString = constraint.toString();
		Filter.FilterResults filterResults = new Filter.FilterResults();
		if (filterString.isEmpty()) {
			filterResults.values = adapter.allItems;
		} else {
			ArrayList<ClsFTWSettinganToday> tempList = new ArrayList<>();
			for (ClsFTWSettinganToday item : adapter.allItems) {
                try {
                    // When equip_no is empty, NRP, name and location are checked. Otherwise equip_no, NRP,
                    // name and location are all checked, so one matching field keeps the item.
                    if(TextUtils.isEmpty(item.getEquip_no())){
                        if (fieldMatches(item.getNrp_unit(), filterString)
                                || fieldMatches(item.getNama_unit(), filterString)
                                || fieldMatches(item.getLocation_desc(), filterString)) {
                            tempList.add(item);
                        }
                    }else{
                        if (fieldMatches(item.getEquip_no(), filterString)
                                || fieldMatches(item.getNrp_unit(), filterString)
                                || fieldMatches(item.getNama_unit(), filterString)
                                || fieldMatches(item.getLocation_desc(), filterString)) {
                            tempList.add(item);
                        }
                    }
                } catch (Exception ignored) {

                }
			}
			filterResults.values = tempList;
		}

		return filterResults;
	}

	@Override
	public void publishResults(CharSequence contraint, Filter.FilterResults results) {
		// Needs values to be an ArrayList. The empty-filter path returns allItems, so allItems
		// must be an ArrayList or this cast fails.
		adapter.displayItems = (ArrayList<ClsFTWSettinganToday>) results.values;
		adapter.notifyDataSetChanged();
	}

	private static boolean fieldMatches(String field, String filterString) {
		return field != null && field.toLowerCase().contains(filterString.toLowerCase());
	}

}
