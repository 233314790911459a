package app.times.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_r_destination;

import java.util.ArrayList;

public class DestinationFilter extends Filter {
    public final DestinationAdapter adapter;

    public DestinationFilter(DestinationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        if (charString.isEmpty()) {
            adapter.filteredDestinations = adapter.destinations;
        } else {
            ArrayList<tbl_times_r_destination> filteredList = new ArrayList<>();
            for (tbl_times_r_destination d : adapter.destinations) {
                if (d.getGrup().toLowerCase().contains(charString.toLowerCase())
                        || d.getRemark().toLowerCase().contains(charString.toLowerCase()))
                    filteredList.add(d);
            }
            adapter.filteredDestinations = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredDestinations;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredDestinations = (ArrayList<tbl_times_r_destination>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
