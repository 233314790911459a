/*
 * Shows a searchable single-pick list of employees, each row with the name and an "NRP - email"
 * line. employees holds the full list and filteredEmployees the rows shown. The filter from
 * getFilter searches the full list and swaps its result in. Each row's header view gets an
 * EmployeeClickListener, which reads this adapter's context and mode to decide which screen and
 * fields receive the picked employee.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

public class EmployeePickAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsEmployee> employees;
    public List<ClsEmployee> filteredEmployees;
    /**
     * Passed through to EmployeeClickListener. On the registration screen it picks the target
     * field group; it is forwarded unchanged to the revision screen.
     */
    public String mode;
    /**
     * Kept so the click listener can tell, by its type, which screen opened the picker.
     */
    public Context context;

    public EmployeePickAdapter(List<ClsEmployee> employees, Context context, String mode) {
        this.employees = employees;
        this.filteredEmployees = employees;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new anonymous filter that writes straight into this adapter's
        // fields.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // An empty query returns the full list object itself; a non-empty query builds a
                // new ArrayList.
                String charString = constraint.toString();
                List<ClsEmployee> result;

                if (charString.isEmpty()){
                    // The result is kept local; filteredEmployees is only assigned in publishResults.
                    result = employees;
                }else {
                    ArrayList<ClsEmployee> filteredList = new ArrayList<>();
                    // Keeps employees whose NRP or name contains the query, ignoring case; the
                    // rest are dropped and the order is kept.
                    for (ClsEmployee employee : employees){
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
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and replaces the rows shown, then redraws every row.
                filteredEmployees = (ArrayList<ClsEmployee>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Returns 0 while filteredEmployees is null.
        return filteredEmployees != null ? filteredEmployees.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the plain pick layout, which has no checkbox, unlike EmployeeAdapter's row.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dialog_pic, parent, false);

        return new EmployeePickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeePickViewHolder employeePickViewHolder = (EmployeePickViewHolder) holder;
        ClsEmployee employee = filteredEmployees.get(position);

        employeePickViewHolder.nameText.setText(ApiContainer.nullToBlank(employee.getNAMA()));
        // A null NRP or email prints as blank.
        employeePickViewHolder.descText.setText(ApiContainer.nullToBlank(employee.getNRP()) + " - " + ApiContainer.nullToBlank(employee.getEMAIL()));

        // The listener captures the bound employee object directly, so a tap does not look the
        // employee up by position.
        employeePickViewHolder.headerView.setOnClickListener(new EmployeeClickListener(this, employee, position));
    }

    public class EmployeePickViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, descText;
        public View headerView;

        public EmployeePickViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.text);
            descText = itemView.findViewById(R.id.desc);
            headerView = itemView.findViewById(R.id.lnr_header);
        }
    }
}
