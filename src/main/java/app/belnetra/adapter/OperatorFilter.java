package app.belnetra.adapter;

import android.widget.Filter;

import com.calnovik.belnetra.model.ClsGetDataOperator;

import java.util.ArrayList;

/**
 * Case-insensitive substring filter over the adapter's full operator list.
 */
public class OperatorFilter extends Filter {
    public final OperatorAdapter adapter;

    public OperatorFilter(OperatorAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here; an empty one restores the full list.
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            // The result list is the same list object as operators, not a copy.
            filterResults.values = adapter.operators;
        } else {
            ArrayList<ClsGetDataOperator> filteredList = new ArrayList<>();
            for (ClsGetDataOperator operator : adapter.operators) {

                // match on name, NRP or department code, ignoring case
                if (operator.getName().toLowerCase().contains(charString.toLowerCase()) || operator.getNrp().toLowerCase().contains(charString.toLowerCase()) || operator.getDEPT_CODE().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(operator);
                }
            }

            // The adapter field is left alone here on the filter's worker thread; publishResults
            // sets it on the UI thread.
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The empty-constraint path returns the original list, so this cast only holds if that
        // list is an ArrayList.
        adapter.filteredOperators = (ArrayList<ClsGetDataOperator>) results.values;
        adapter.notifyDataSetChanged();
    }
}
