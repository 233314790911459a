/*
 * Filters TrainingReferenceAdapter rows by a typed query. performFiltering, which Filter runs off
 * the main thread, reads the full items list and builds the list of matches. publishResults then
 * installs that list as filteredItems and refreshes the adapter.
 */
package app.subordinate.list;

import android.widget.Filter;

import com.calnovik.general.jiep.pertama_online.model.ClsReferenceTraining;

import java.util.ArrayList;

public class TrainingReferenceFilter extends Filter {

    private final TrainingReferenceAdapter adapter;

    public TrainingReferenceFilter(TrainingReferenceAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();
        Object filteredResult;
        // An empty query gives back the full list object itself, not a copy.
        if (charString.isEmpty()) {

            // The adapter field is only written by publishResults on the main thread.
            filteredResult = adapter.items;

        } else {
            ArrayList<ClsReferenceTraining.Datum> filteredList = new ArrayList<>();
            for (ClsReferenceTraining.Datum row : adapter.items) {

                String filterCriteria = row.getkODE_TRAINING();
                // Matching is a case-insensitive substring test on the code or the description.
                // For example, the query "ab" matches the code "XAB1" or any description
                // containing "Ab".
                if (filterCriteria.toLowerCase().contains(charString.toLowerCase())
                        || row.getdESKRIPSI_TRAINING().toLowerCase().contains(charString.toLowerCase())) {

                    filteredList.add(row);

                }
            }

            filteredResult = filteredList;

        }


        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredResult;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The list is assigned before the refresh so that rebinding reads the new rows.
        adapter.filteredItems = (ArrayList<ClsReferenceTraining.Datum>) filterResults.values;
        adapter.notifyDataSetChanged();

    }

}
