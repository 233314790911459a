package app.core.main.strategic.mom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.strategic_management.model.ClsDataEmp;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The employees of ListGeneral's MOM note-taker and PIC lists (name, NRP and position, department); a row picked goes back as the screen's result ("data"); its filter keeps
 * those whose name, NRP, position or department contains the search text. itemList is the list shown.
 */
public class NotulenAdapter extends RecyclerView.Adapter<NotulenAdapter.EmployeeHolder> implements Filterable {
    public final Context context;
    public final List<ClsDataEmp> allItems;
    public List<ClsDataEmp> itemList;

    public NotulenAdapter(Context context, List<ClsDataEmp> items) {
        this.context = context;
        this.allItems = items;
        this.itemList = items;
    }

    @NonNull
    @Override
    public EmployeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmployeeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_mom_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeHolder holder, int position) {
        final ClsDataEmp emp = itemList.get(position);
        holder.nameText.setText(emp.getNAME());
        holder.infoText.setText(emp.getNRP() + " - " + emp.getPOS_TITLE());
        holder.deptText.setText(emp.getDEPT_DESC());
        // The row picked goes back to the screen that asked for it (MomForm's pickers) as "data".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("data", emp));
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
                List<ClsDataEmp> found = new ArrayList<>();
                for (ClsDataEmp emp : allItems) {
                    if (query.isEmpty() || contains(emp.getNAME(), query) || contains(emp.getNRP(), query)
                            || contains(emp.getPOS_TITLE(), query) || contains(emp.getDEPT_DESC(), query)) found.add(emp);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                itemList = (List<ClsDataEmp>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    public static class EmployeeHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView infoText;
        public final TextView deptText;

        public EmployeeHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_emp_name);
            infoText = itemView.findViewById(R.id.tv_emp_info);
            deptText = itemView.findViewById(R.id.tv_emp_dept);
        }
    }
}
