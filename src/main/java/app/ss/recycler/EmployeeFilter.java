/*
 * Narrows EmployeeAdapter's rows to a search text. The Filter framework runs performFiltering off
 * the UI thread to build the matches from the adapter's full employees list. publishResults then
 * installs that result as visibleEmployees and redraws.
 */
package app.ss.recycler;

import android.widget.Filter;

import com.calnovik.general.jiep.new_points.model.ClsEmployeeSS;

import java.util.ArrayList;

public class EmployeeFilter extends Filter {
    public final EmployeeAdapter adapter;

    public EmployeeFilter(EmployeeAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        Object filtered;
        // Empty text hands back the full list itself, not a copy, so every row reappears.
        if (charString.isEmpty()) {
            filtered = adapter.employees;
        } else {
            ArrayList<ClsEmployeeSS> filteredList = new ArrayList<>();

            // Matching is a case-insensitive substring test on NRP or name; for example, "and"
            // keeps an employee named "Andi". The full list's order is kept, and each employee is
            // added at most once.
            for (ClsEmployeeSS employee : adapter.employees) {
                if (employee.getNRP().toLowerCase().contains(charString.toLowerCase()) ||
                        employee.getNAME().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(employee);
                }
            }

            filtered = filteredList;
        }

        FilterResults results = new FilterResults();
        // visibleEmployees is only set in publishResults, on the UI thread.
        results.values = filtered;
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.visibleEmployees = (ArrayList<ClsEmployeeSS>) filterResults.values;
        // The whole list may have changed, so all rows are rebound.
        adapter.notifyDataSetChanged();
    }
}
