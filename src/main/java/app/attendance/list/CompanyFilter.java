/*
 * Case-insensitive name search for CompanyAdapter. performFiltering picks matches from
 * allCompanies, and publishResults makes them the visible list and redraws every row.
 */
package app.attendance.list;

import android.widget.Filter;

import com.calnovik.attendance_recording.model.ClsCompany;

import java.util.ArrayList;

public class CompanyFilter extends Filter {
    public final CompanyAdapter adapter;

    public CompanyFilter(CompanyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        FilterResults results = new FilterResults();
        // An empty query returns the full list object itself, so clearing the search shows every
        // company again.
        if (query.isEmpty()) {
            results.values = adapter.allCompanies;
        } else {
            ArrayList<ClsCompany> filtered = new ArrayList<>();
            for (ClsCompany company : adapter.allCompanies) {
                // Lowercasing both sides means the query "AB" matches the name "Cabin".
                if (company.getCompany_name().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(company);
                }
            }
            results.values = filtered;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // notifyDataSetChanged rebinds all rows, which also gives every row a new listener with
        // its new position.
        adapter.companies = (ArrayList<ClsCompany>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
