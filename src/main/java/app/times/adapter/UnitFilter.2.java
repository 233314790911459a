package app.times.adapter;

import android.widget.Filter;

import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;

import java.util.ArrayList;

public class UnitFilter extends Filter {
    public final UnitAdapter adapter;

    public UnitFilter(UnitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        if (charString.isEmpty()) {
            adapter.filteredUnits = adapter.units;
        } else {
            ArrayList<ClsTimesRUnit> filteredList = new ArrayList<>();
            for (ClsTimesRUnit unit : adapter.units) {
                if (unit.getEgi().toLowerCase().contains(charString.toLowerCase())
                        || unit.getUnit().toLowerCase().contains(charString.toLowerCase()))
                    filteredList.add(unit);
            }
            adapter.filteredUnits = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredUnits;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredUnits = (ArrayList<ClsTimesRUnit>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
