/*
 * Lists employees as "VALUE_ - TEXT_" rows for picking, supports text search through getFilter,
 * and hands each tap to an EmployeeSelectListener carrying the adapter, employee and row position.
 * The row at selectedPosition is drawn purple. Other rows get back the colours their view had when
 * inflated, since holders are reused.
 */
package app.adapter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.Employee;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

public class SelectEmployeeAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * Rows shown and counted; EmployeeFilter replaces this list after each search.
     */
    public List<Employee> filteredEmployees = new ArrayList<>();
    /**
     * Full list that searches run against.
     */
    public List<Employee> allEmployees = new ArrayList<>();
    public int selectedPosition;
    /**
     * Read by EmployeeSelectListener to choose the QR or the ICELL creation activity as the host.
     */
    public boolean qrMode = true;

    public SelectEmployeeAdapter(Context context, List<Employee> employees, int selectedPosition, boolean isQR) {
        this.context = context;
        // Both fields start as the same list object, so until a search publishes a new list, a
        // change made through one is seen through the other.
        filteredEmployees = employees;
        allEmployees = employees;
        this.selectedPosition = selectedPosition;
        this.qrMode = isQR;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_bottom, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) holder;
        // position indexes the filtered list, so selectedPosition is compared against positions
        // after filtering.
        Employee employee = filteredEmployees.get(position);
        employeeViewHolder.nameView.setText(employee.getVALUE_() + " - " + employee.getTEXT_());
        employeeViewHolder.itemView.setOnClickListener(new EmployeeSelectListener(this, employee, position));
        // Highlight warna jika item sedang dipilih
        if (selectedPosition == position) {
            employeeViewHolder.nameView.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            employeeViewHolder.nameView.setTextColor(employeeViewHolder.defaultColors);
        }
    }

    @Override
    public int getItemCount() {
        return filteredEmployees.size();
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ColorStateList defaultColors;

        public EmployeeViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvKaryawan);
            // Saved at creation so rows that lose the highlight can be reset to the layout's own
            // colours.
            defaultColors = nameView.getTextColors();
        }
    }

    @Override
    public Filter getFilter() {
        return new EmployeeFilter(this);
    }
}
