/*
 * Narrows the adapter's details to rows whose issue type contains the typed text. performFiltering
 * builds the result from adapter.details, and publishResults swaps it into the adapter and
 * rebinds.
 */
package csr.kondusivitas.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.csr.model.ClsCSRReturn;

import java.util.ArrayList;

/**
 * Filters detail rows by issue type. It writes filteredDetails only when publishing results.
 */
public class CsrDetailFilter extends Filter {

    private final CsrDetailAdapter adapter;

    public CsrDetailFilter(CsrDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        Object filtered;
        // An empty constraint passes back the original details list itself, not a copy.
        if (charString.isEmpty()) {
            filtered = adapter.details;
        } else {
            ArrayList<ClsCSRReturn.ModelCsrDetail> filteredList = new ArrayList<>();
            // Example: "ab" keeps a row whose jenis_issue is "xAbz", since both sides are
            // lowercased before contains.
            for (ClsCSRReturn.ModelCsrDetail csr : adapter.details) {
                // case-insensitive match on the issue type
                if (csr.jenis_issue.toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(csr);
                }
            }

            filtered = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast to ArrayList requires details to be an ArrayList at runtime, because the
        // empty-constraint case returns it unchanged.
        adapter.filteredDetails = (ArrayList<ClsCSRReturn.ModelCsrDetail>) results.values;
        adapter.notifyDataSetChanged();
    }

}
