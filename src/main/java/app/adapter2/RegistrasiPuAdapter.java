/*
 * Lists PU entries for employee selection, one row per entry. onCreateViewHolder inflates
 * item_select_employee into EmployeeViewHolder, which finds the name and number TextViews.
 * onBindViewHolder fills them from the entry at the bound position and gives each row a
 * RegistrasiSelClickListener holding this adapter and that position. The employees list is kept by
 * reference, so edits to it appear after the adapter is notified.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.PU;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class RegistrasiPuAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<PU> employees;

    public RegistrasiPuAdapter(Context context, List<PU> employees) {
        this.context = context;
        this.employees = employees;
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpText, namaText;

        public EmployeeViewHolder(View itemView) {
            super(itemView);

            nrpText = itemView.findViewById(R.id.tvNrp);
            namaText = itemView.findViewById(R.id.tvNama);
        }
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EmployeeViewHolder vh = (EmployeeViewHolder) holder;

        // The name view shows TEXT_ and the NRP view shows VALUE_ of the same entry.
        vh.namaText.setText(employees.get(position).getTEXT_());
        vh.nrpText.setText(employees.get(position).getVALUE_());

        vh.itemView.setOnClickListener(new RegistrasiSelClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_select_employee, parent, false);

        return new EmployeeViewHolder(rootView);
    }
}
