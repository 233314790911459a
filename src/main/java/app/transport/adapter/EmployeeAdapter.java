package app.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsTransKaryawan;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The passengers of one trip (TransMonitoringDetail): name and nrp, department, seat, the check-in
 * time and the location where they got on.
 */
public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {
    public Context context;
    public List<ClsTransKaryawan.ClsListKaryawan> employees;

    public EmployeeAdapter(Context context, List<ClsTransKaryawan.ClsListKaryawan> employees) {
        this.context = context;
        this.employees = employees;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder holder, int position) {
        ClsTransKaryawan.ClsListKaryawan employee = employees.get(position);
        holder.nameText.setText(employee.getNama() + " (" + employee.getNrp() + ")");
        holder.deptText.setText(employee.getDept());
        holder.seatText.setText("Seat " + employee.getSeat());
        holder.checkinText.setText(employee.getC_in() + " " + employee.getLocation());
    }

    public static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, deptText, seatText, checkinText;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txv_nama);
            deptText = itemView.findViewById(R.id.txv_dept);
            seatText = itemView.findViewById(R.id.txv_seat);
            checkinText = itemView.findViewById(R.id.txv_checkin);
        }
    }
}
