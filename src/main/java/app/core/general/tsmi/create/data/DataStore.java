package app.core.general.tsmi.create.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.tsmi.model.ClsEmployee;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The inspector team of a TSMI (create and update screens): one row per member, name and NRP.
 */
public class DataStore extends RecyclerView.Adapter<DataStore.EmployeeViewHolder> {
    public final Context context;
    public final List<ClsEmployee> employees;

    public DataStore(Context context, List<ClsEmployee> employees) {
        this.context = context;
        this.employees = employees;
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tsmi_member, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, int position) {
        ClsEmployee employee = employees.get(position);
        holder.nameText.setText(employee.NAME);
        holder.nrpText.setText(employee.NRP);
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    public static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView nrpText;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            nrpText = itemView.findViewById(R.id.tv_nrp);
        }
    }
}
