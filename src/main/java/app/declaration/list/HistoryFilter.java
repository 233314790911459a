package app.declaration.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.brcb.gardanor.model.ClsListHistory;

import java.util.ArrayList;

public class HistoryFilter extends Filter {

    public final HistoryAdapter adapter;

    public HistoryFilter(HistoryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        if (charString.isEmpty()) {
            adapter.filteredItems = adapter.items;
        } else {
            ArrayList<ClsListHistory> filteredList = new ArrayList<>();
            for (ClsListHistory item : adapter.items) {
                if (!TextUtils.isEmpty(item.getNo_form())) {
                    if (item.getNo_form().toLowerCase().contains(charString.toLowerCase()) || item.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(item);
                    }
                } else {
                    if (item.getNo_form().toLowerCase().contains(charString.toLowerCase()) || item.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            adapter.filteredItems = filteredList;
        }
        FilterResults filteredResults = new FilterResults();
        filteredResults.values = adapter.filteredItems;
        return filteredResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults results) {
        adapter.filteredItems = (ArrayList<ClsListHistory>) results.values;
        adapter.notifyDataSetChanged();
    }
}
