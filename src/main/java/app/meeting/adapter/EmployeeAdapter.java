/*
 * Lists employees by name and NRP, filters them by either field, and returns the picked employee
 * to the meeting-detail form. The adapter holds two lists: originalEmployeeList is the full set
 * that every search scans, and employeeList is what the rows are bound from. EmployeeFilter
 * computes matches in performFiltering and swaps them in through publishResults. Each row's tap
 * goes to a ReviewerPickClickListener with this adapter and the row index.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.model.ClsEmp;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The list that binding and the item count use; the filter replaces it when a search is
     * published.
     */
    public List<ClsEmp> employeeList;
    /**
     * The unfiltered set; it is only read after construction, so each search starts from every
     * employee.
     */
    public List<ClsEmp> originalEmployeeList;
    public Context context;

    public Filter getFilter() {
        return new EmployeeFilter(this);
    }

    public EmployeeAdapter(Context context, List<ClsEmp> employeeList) {
        this.employeeList = employeeList;
        // Both fields refer to the same list until the first filter result is published.
        this.originalEmployeeList = employeeList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return employeeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) holder;
        employeeViewHolder.headerView.setText(employeeList.get(position).getName());
        // The shared row layout's sub-header is made visible on every bind, so the NRP line always
        // shows for employee rows.
        employeeViewHolder.subHeaderView.setVisibility(View.VISIBLE);
        employeeViewHolder.subHeaderView.setText(employeeList.get(position).getNrp());
        // The listener stores the bind-time index and resolves it against employeeList, the
        // filtered list, when tapped.
        employeeViewHolder.masterLayout.setOnClickListener(new ReviewerPickClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View masterView = ViewUtils.inflateLayout(parent, R.layout.rv_list_data, parent, false);
        return new EmployeeViewHolder(masterView);
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView headerView, subHeaderView;

        public EmployeeViewHolder(View view) {
            super(view);
            masterLayout = view.findViewById(R.id.lnr_master);
            headerView = view.findViewById(R.id.tv_header);
            subHeaderView = view.findViewById(R.id.tv_sub_header);
        }
    }

    public static class EmployeeFilter extends Filter {
        private final EmployeeAdapter adapter;

        public EmployeeFilter(EmployeeAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String search = constraint.toString();
            List<ClsEmp> resultList;
            // An empty query restores the full list by handing back the original reference.
            if (search.isEmpty()) {
                resultList = adapter.originalEmployeeList;
            } else {
                ArrayList<ClsEmp> filteredList = new ArrayList<>();
                for (ClsEmp row : adapter.originalEmployeeList) {
                    // Case-insensitive substring match on NRP or name. For example, "ani" keeps a
                    // row named "Daniel", and a digit fragment can match an NRP.
                    if (row.getNrp().toLowerCase().contains(search.toLowerCase()) || row.getName().toLowerCase().contains(search.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                // The adapter's list is replaced only when the change is published on the UI
                // thread.
                resultList = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // originalEmployeeList stays as it was, so the next query is matched against the whole
            // set again.
            adapter.employeeList = (ArrayList<ClsEmp>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
