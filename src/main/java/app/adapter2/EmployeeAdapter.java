/*
 * Shows Employee search results as rows of name (TEXT_) and NRP (VALUE_) and hands each tap to an
 * EmployeeClickListener. The context must be a RegistrasiSel, because that listener casts it and
 * writes the chosen employee into its fields. The list is held by reference and its size is the
 * row count.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.Employee;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {
    public Context context;
    public List<Employee> employees;

    public EmployeeAdapter(Context context, List<Employee> employeeList){
        this.context = context;
        this.employees = employeeList;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder EmployeeViewHolder, int i) {
        EmployeeViewHolder.namaView.setText(employees.get(i).getTEXT_());
        EmployeeViewHolder.nrpView.setText(employees.get(i).getVALUE_());
        // The row index is fixed at bind time; the listener looks up the employee by it when
        // tapped.
        EmployeeViewHolder.itemView.setOnClickListener(new EmployeeClickListener(this, i ));
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.item_select_employee, viewGroup, false);
        return new EmployeeViewHolder(itemView);
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView namaView;
        public TextView nrpView;
        public EmployeeViewHolder(View v) {
            super(v);
            namaView = v.findViewById(R.id.tvNama);
            nrpView = v.findViewById(R.id.tvNrp);
        }
    }
}
