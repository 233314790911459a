/*
 * Lists employee records from a ClsListEmployee response, showing NRP, name, district code and
 * department on each row. The list starts empty and is public, so callers fill or replace
 * employees and then notify the adapter. Each bind attaches an EmployeeClickListener that reads
 * employees and selectionListener from this adapter at the moment the row is tapped.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListEmployee;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until a caller assigns it; EmployeeClickListener casts it to the EmployeeActivity
     * selector.
     */
    public EmployeeSelectionListener selectionListener;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is loaded.
     */
    public List<ClsListEmployee.Data> employees = new ArrayList<>();
    public EmployeeListAdapter(Context context){

    }
    @Override
    public int getItemCount() {
        return employees.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeListViewHolder divHolder = (EmployeeListViewHolder) holder;
        divHolder.nrpView.setText(employees.get(position).getNRP());
        divHolder.nameView.setText(employees.get(position).getNAME());
        divHolder.districtView.setText(employees.get(position).getDSTRCT_CODE());
        divHolder.deptView.setText(employees.get(position).getDEPT_DESC());
        // Set on the whole row so a tap anywhere on it selects that employee; the position is
        // fixed when the row is bound.
        divHolder.itemView.setOnClickListener(new EmployeeClickListener(this, position));
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.item_view_employee,parent,false);
        return new EmployeeListViewHolder(view);
    }


    /**
     * Declares no methods; it only types the field that the click listener casts to the concrete
     * selector.
     */
    public interface EmployeeSelectionListener {

    }

    public class EmployeeListViewHolder extends RecyclerView.ViewHolder{
        public TextView nrpView, nameView, districtView, deptView;

        public EmployeeListViewHolder(@NonNull View itemView) {
            super(itemView);
            nrpView = itemView.findViewById(R.id.tv_nrp);
            nameView = itemView.findViewById(R.id.tv_nama);
            districtView = itemView.findViewById(R.id.tv_distric);
            deptView = itemView.findViewById(R.id.tv_dept);
        }
    }


}
