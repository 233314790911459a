package app.fpt.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;

import java.util.ArrayList;

public class ProdtyFilter extends Filter {
    public final ProdtyAdapter adapter;

    public ProdtyFilter(ProdtyAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String queryString = constraint.toString();
        if (queryString.isEmpty()) {
            adapter.items = adapter.filteredItems;
        } else {
            ArrayList<ClsListSelisihProdty> searchList = new ArrayList<>();
            for (ClsListSelisihProdty pojo : adapter.filteredItems) {
                if (!TextUtils.isEmpty(pojo.getJam())) {
                    if ((pojo.getStatusproblem().toLowerCase().contains(queryString.toLowerCase()))
                            || (pojo.getStatusproblem().toLowerCase().contains(queryString.toLowerCase()))
                    ) {
                        searchList.add(pojo);
                    }
                } else {
                    if (pojo.getStatusproblem().toLowerCase().contains(queryString.toLowerCase())) {
                        searchList.add(pojo);
                    }
                }
            }
            adapter.items = searchList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<ClsListSelisihProdty>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
