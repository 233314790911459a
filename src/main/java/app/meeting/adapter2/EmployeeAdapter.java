/*
 * Shows a searchable list of employees with a checkbox per row, so several can be selected at
 * once. The adapter keeps two lists. employees is the full source, and filteredEmployees holds the
 * rows that every bind and count reads; both start as the same list. EmployeeFilter builds the
 * matching subset on each search and swaps it into filteredEmployees before a redraw. Each row's
 * header view gets an EmployeeSelectListener, which toggles the employee's selected flag and
 * updates the meeting screen's selected members.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.onepama.new_points.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Full source list. The filter always searches this list rather than the filtered subset, so
     * clearing the query brings every employee back.
     */
    public List<ClsEmployee> employees;
    /**
     * The list the rows are drawn from. Positions given to onBindViewHolder and
     * EmployeeSelectListener index into this list, not into employees.
     */
    public List<ClsEmployee> filteredEmployees;

    /**
     * Both fields start as the same list object, so until a filter runs, changes the caller makes
     * to that list show up in the rows.
     */
    public EmployeeAdapter(List<ClsEmployee> employees, Context context) {
        this.employees = employees;
        this.filteredEmployees = employees;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the checkbox row layout; passing false leaves attaching the view to
        // RecyclerView.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dialog_pic_check, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeViewHolder employeeHolder = (EmployeeViewHolder) holder;
        ClsEmployee employee = filteredEmployees.get(position);

        employeeHolder.nameText.setText(ApiContainer.nullToBlank(employee.getNAMA()));
        // The inner nullToBlank calls blank a null NRP or email.
        employeeHolder.descText.setText(ApiContainer.nullToBlank(ApiContainer.nullToBlank(employee.getNRP()) + " - " + ApiContainer.nullToBlank(employee.getEMAIL())));
        // The checkbox is set in both branches because holders are recycled; otherwise a reused
        // row could keep the previous employee's check state.
        if (employee.isSelected()){
            employeeHolder.checkBox.setChecked(true);
        }else {
            employeeHolder.checkBox.setChecked(false);
        }

        // A new listener is made on each bind and captures this position and employee, so a tap
        // acts on the row as it was last bound.
        employeeHolder.headerView.setOnClickListener(new EmployeeSelectListener(this, position, employee));
    }

    @Override
    public int getItemCount() {
        // Returns 0 while filteredEmployees is null.
        return filteredEmployees != null ? filteredEmployees.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter tied to this adapter.
        return new EmployeeFilter(this);
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, descText;
        public CheckBox checkBox;
        public View headerView;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.text);
            descText = itemView.findViewById(R.id.desc);
            checkBox = itemView.findViewById(R.id.checkbox);
            headerView = itemView.findViewById(R.id.lnr_header);
        }
    }

    public class EmployeeFilter extends Filter {
        public final EmployeeAdapter adapter;
        public EmployeeFilter(EmployeeAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsEmployee> result;
            if (charString.isEmpty()){
                // Hands back the full list; publishResults assigns it to filteredEmployees on the
                // UI thread.
                result = adapter.employees;
            }else {
                ArrayList<ClsEmployee> filteredList = new ArrayList<>();
                // Case-insensitive substring match on NRP or name, keeping the source order. For
                // example, query "ad" keeps an employee whose name contains "Ad" or whose NRP
                // contains "AD".
                for (ClsEmployee employee : adapter.employees){
                    // A null NRP or name is treated as blank.
                    if (ApiContainer.nullToBlank(employee.getNRP()).toLowerCase().contains(charString.toLowerCase()) || ApiContainer.nullToBlank(employee.getNAMA()).toLowerCase().contains(charString.toLowerCase())){
                        filteredList.add(employee);
                    }
                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Android calls publishResults on the UI thread. It swaps in the new row list, and a
            // full redraw follows because any position may now hold a different employee.
            adapter.filteredEmployees = (ArrayList<ClsEmployee>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
