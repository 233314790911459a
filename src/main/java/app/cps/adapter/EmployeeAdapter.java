/*
 * Lists employees in a RecyclerView, filters them by text, and lets the user pick one.
 * allEmployees keeps the full list given to the constructor, and employees holds the rows
 * currently shown. Filtering replaces employees, and publishResults refreshes the view. Clicking a
 * row copies the employee's nrp, name and department into the text fields of the static Order
 * instance and then finishes the hosting activity, so Order.instance must be set and the row
 * context must be an Activity.
 */
package app.cps.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cps.activity.Order;
import com.calnovik.general.jiep.cps.model.ClsEmployeeCps;
import com.calnovik.onepama.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter implements Filterable {

    // vars
    public Context context;
    /**
     * Both fields start as the same list reference. Filtering never changes allEmployees, so an
     * empty query restores the full list.
     */
    public List<ClsEmployeeCps> employees, allEmployees;

    public EmployeeAdapter(Context context, List<ClsEmployeeCps> innerList) {
        this.context = context;
        employees = innerList;
        allEmployees = innerList;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, and that Filter writes straight into this adapter's
        // employees field.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on name or nrp. For example, the
                // query "ad" keeps an employee named "Adi" and also one whose nrp contains "AD".
                final String query = constraint.toString();
                // An empty query shows every employee again instead of filtering.
                if (query.isEmpty()) {
                    employees = allEmployees;
                } else {
                    List<ClsEmployeeCps> inner = new ArrayList<>();
                    for (ClsEmployeeCps name : allEmployees) {
                        if (name.getName().toLowerCase().contains(query.toLowerCase()) ||
                                name.getNrp().toLowerCase().contains(query.toLowerCase())) {
                            inner.add(name);
                        }
                    }
                    employees = inner;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = employees;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Android runs publishResults on the UI thread, so the list is swapped and the
                // view refreshed there.
                employees = (ArrayList<ClsEmployeeCps>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeViewHolder viewHolder = (EmployeeViewHolder) holder;

        // Resets the icon on every bind, because a recycled holder may still show the check icon
        // from an earlier click.
        viewHolder.deleteLayout.setBackgroundResource(R.drawable.ic_add_circle);
        viewHolder.nameView.setText(employees.get(position).getName());
        viewHolder.infoView.setText(employees.get(position).getNrp());
        viewHolder.deptView.setText(employees.get(position).getDept_code_desc());

        viewHolder.masterLayout.setOnClickListener(v -> {
            // Switches the row to the check icon before the picker closes.
            viewHolder.deleteLayout.setBackgroundResource(com.calnovik.onepama.general.R.drawable.ic_done_1);
            final Order order = Order.instance;
            final ClsEmployeeCps cls = employees.get(position);
            order.nrp.setText(cls.getNrp());
            order.name.setText(cls.getName());
            order.dept.setText(cls.getDept_code_desc());

            ((Activity)context).finish();
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_employee, parent, false);
        return new EmployeeViewHolder(view);
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, infoView, deptView;
        public RelativeLayout deleteLayout, masterLayout;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_nama);
            infoView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_info);
            deleteLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.rlt_del);
            masterLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.rlt_master);
            deptView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_dept);

            // Replaces the constructor's context with the row view's context. That value is the
            // one the click handler casts to Activity.
            context = itemView.getContext();
        }
    }
}
