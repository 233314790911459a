package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWSettinganToday;

import java.util.ArrayList;

/**
 * Case-insensitive substring search over the adapter's full list. It writes the result straight
 * into adapter.displayItems as well as returning it.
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
		if (filterString.isEmpty()) {
			adapter.displayItems = adapter.allItems;
		} else {
			ArrayList<ClsFTWSettinganToday> tempList = new ArrayList<>();
			for (ClsFTWSettinganToday item : adapter.allItems) {
                try {
                    // When equip_no is empty, only equip_no is checked. Otherwise equip_no, NRP,
                    // name and location are all checked, so one matching field keeps the item.
                    if(TextUtils.isEmpty(item.getEquip_no())){
                        if (item.getEquip_no().toLowerCase().contains(filterString.toLowerCase())) {
                            tempList.add(item);
                        }
                    }else{
                        if (item.getEquip_no().toLowerCase().contains(filterString.toLowerCase())
                                || item.getNrp_unit().toLowerCase().contains(filterString.toLowerCase())
                                || item.getNama_unit().toLowerCase().contains(filterString.toLowerCase())
                                || item.getLocation_desc().toLowerCase().contains(filterString.toLowerCase())) {
                            tempList.add(item);
                        }
                    }
                } catch (Exception ignored) {

                }
			}
			adapter.displayItems = tempList;
		}
		Filter.FilterResults filterResults = new Filter.FilterResults();
		filterResults.values = adapter.displayItems;

		return filterResults;
	}

	@Override
	public void publishResults(CharSequence contraint, Filter.FilterResults results) {
		// Needs values to be an ArrayList. The empty-filter path returns allItems, so allItems
		// must be an ArrayList or this cast fails.
		adapter.displayItems = (ArrayList<ClsFTWSettinganToday>) results.values;
		adapter.notifyDataSetChanged();
	}

}
