package app.core.karvid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.karvid.activity.KarvidCheckin;
import com.calnovik.karvid.model.ClsEmployeeTangrat;
import com.calnovik.onepama.karvid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The check-in form's employee list (NRP, name, department and position); the search narrows it by NRP
 * or name, and a tapped employee fills the form's employee fields (KarvidCheckin.instance) and closes the list.
 */
public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.Holder> implements Filterable {
    private final List<ClsEmployeeTangrat> all;
    private List<ClsEmployeeTangrat> shown;
    private Filter filter;

    public EmployeeAdapter(List<ClsEmployeeTangrat> employees) {
        all = employees == null ? new ArrayList<>() : employees;
        shown = all;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_karvid_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClsEmployeeTangrat e = shown.get(position);
        holder.nrp.setText(e.getNrp() + " / " + e.getNama());
        holder.detail.setText(e.getDept_desc() + " - " + e.getPosisi_desc() + " (" + e.getDistrik() + ")");
        holder.itemView.setOnClickListener(v -> {
            KarvidCheckin form = KarvidCheckin.instance;
            form.nrpField.setText(e.getNrp());
            form.nameField.setText(e.getNama());
            form.companyField.setText(e.getCompany());
            form.districtField.setText(e.getDistrik());
            form.departmentField.setText(e.getDept_desc());
            form.positionField.setText(e.getPosisi_desc());
            form.popupWindow_te.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        if (filter != null) return filter;
        filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String wanted = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
                List<ClsEmployeeTangrat> found = new ArrayList<>();
                for (ClsEmployeeTangrat e : all) {
                    if (wanted.isEmpty() || String.valueOf(e.getNrp()).toLowerCase(Locale.ROOT).contains(wanted)
                            || String.valueOf(e.getNama()).toLowerCase(Locale.ROOT).contains(wanted)) found.add(e);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                shown = (List<ClsEmployeeTangrat>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nrp, detail;

        Holder(View itemView) {
            super(itemView);
            nrp = itemView.findViewById(R.id.tv_karvid_emp_nrp);
            detail = itemView.findViewById(R.id.tv_karvid_emp_detail);
        }
    }
}
