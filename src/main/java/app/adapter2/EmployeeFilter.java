/*
 * Narrows a SelectEmployeeAdapter's list to employees whose TEXT_ contains the typed text,
 * ignoring case, then swaps the result into the adapter and redraws it.
 */
package app.adapter2;

import android.widget.Filter;

import com.calnovik.cdo.model.registrasi.Employee;

import java.util.ArrayList;

public class EmployeeFilter extends Filter {
    public final SelectEmployeeAdapter adapter;

    public EmployeeFilter(SelectEmployeeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // An empty constraint yields allEmployees itself rather than a copy, so the adapter shows
        // the full list again.
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            filterResults.values = adapter.allEmployees;
        } else {
            ArrayList<Employee> filteredList = new ArrayList<>();
            for (Employee employee : adapter.allEmployees) {
                if (employee.getTEXT_().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(employee);
                }
            }
            // Handed to publishResults, which assigns it on the UI thread.
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces only filteredEmployees; allEmployees stays the source for the next search.
        adapter.filteredEmployees = (ArrayList<Employee>) results.values;
        adapter.notifyDataSetChanged();
    }
}
