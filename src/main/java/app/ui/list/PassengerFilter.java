/*
 * Filters passengers for PassengerAdapter on a worker thread and hands the result to the adapter
 * on the main thread. An empty query returns originalList itself; any other query builds a new
 * list, leaving originalList unchanged.
 */
package app.ui.list;

import android.widget.Filter;

import com.calnovik.general.model.ClsAlterListPenumpang;

import java.util.ArrayList;

public class PassengerFilter extends Filter {

    public final PassengerAdapter adapter;

    public PassengerFilter(PassengerAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        Object result;

        if (charString.isEmpty()) {
            result = adapter.originalList;
        }
        else {

            ArrayList<ClsAlterListPenumpang> filteredList = new ArrayList<>();

            // Name and NRP must be non-null; both sides are lowercased, so the query "ad" matches
            // the name "Adi".
            for (final ClsAlterListPenumpang passenger : adapter.originalList) {

                // match on name or NRP
                if (passenger.getNama().toLowerCase().contains(charString.toLowerCase()) ||
                        passenger.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(passenger);
                }
            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        //noinspection unchecked
        adapter.filteredList = (ArrayList<ClsAlterListPenumpang>) results.values;
        adapter.notifyDataSetChanged();
    }
}
