package app.galrania.list;

import android.widget.Filter;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProbPart;

import java.util.ArrayList;

/**
 * Narrows the part list by a case-insensitive match on the part number or description.
 */
public class PartFilter extends Filter {
    public final BacklogPartAdapter adapter;

    public PartFilter(BacklogPartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String search = charSequence.toString().toLowerCase();
        ArrayList<ClsGalraniaBacklogProbPart> result = new ArrayList<>();
        for (ClsGalraniaBacklogProbPart row : adapter.allItems) {
            if (search.isEmpty() || String.valueOf(row.getName()).toLowerCase().contains(search)
                    || String.valueOf(row.getDeskripsi()).toLowerCase().contains(search)) {
                result.add(row);
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<ClsGalraniaBacklogProbPart>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
