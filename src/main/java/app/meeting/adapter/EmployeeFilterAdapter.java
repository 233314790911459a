/*
 * Shows a searchable employee list: the list passed in is kept as allEmployees, and
 * visibleEmployees holds the subset currently drawn. getFilter hands out an EmployeeFilter that
 * rebuilds visibleEmployees from allEmployees by a case-insensitive substring match on NRP or
 * name, and publishResults then notifies the adapter so rows are rebound. Each bound row shows the
 * name over the NRP and gets a fresh EmployeeSelectClickListener carrying this adapter and the row
 * position.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.model.ClsEmp;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class EmployeeFilterAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsEmp> allEmployees;
    public List<ClsEmp> visibleEmployees;
    /**
     * Both fields start as the same list object, so before any filtering every employee is
     * visible.
     */
    public EmployeeFilterAdapter(Context context, List<ClsEmp> list){
        this.visibleEmployees = list;
        this.allEmployees = this.visibleEmployees;
        this.context = context;
    }
    @Override
    public Filter getFilter() {
        // A new filter instance is made on each call; it writes straight into this adapter's list
        // fields.
        return new EmployeeFilter(this);
    }

    private class EmployeeFilter extends Filter {
        private final EmployeeFilterAdapter adapter;
        private EmployeeFilter(EmployeeFilterAdapter adapter) {
            super();
            this.adapter = adapter;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android's Filter runs performFiltering on a worker thread and publishResults
            // afterwards on the UI thread.
            String filterPattern = constraint.toString();
            // An empty query restores the full list without scanning it.
            if(filterPattern.isEmpty()){
                adapter.visibleEmployees = adapter.allEmployees;
            }else {
                ArrayList<ClsEmp> filteredList = new ArrayList<>();
                for (ClsEmp row : adapter.allEmployees) {
                    // Example: query "di" matches the name "Adi" and the NRP "DI01" alike, since
                    // both sides are lower-cased before the contains check.
                    if(row.getNrp().toLowerCase().contains(filterPattern.toLowerCase()) || row.getName().toLowerCase().contains(filterPattern.toLowerCase())){
                        //add if contain
                        filteredList.add(row);
                    }
                }
                adapter.visibleEmployees = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = adapter.visibleEmployees;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The list is replaced before notifyDataSetChanged so that getItemCount and binding
            // both see the new subset.
            adapter.visibleEmployees = (ArrayList<ClsEmp>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return visibleEmployees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeViewHolder Vholder = (EmployeeViewHolder) holder;
        Vholder.headerView.setText(visibleEmployees.get(position).getName());
        // Visibility is set on every bind so the NRP line always shows, whatever state the row
        // layout starts in.
        Vholder.subHeaderView.setVisibility(View.VISIBLE);
        Vholder.subHeaderView.setText(visibleEmployees.get(position).getNrp());
        // The captured position is the index into visibleEmployees at bind time, so it refers to
        // the filtered list.
        Vholder.masterLayout.setOnClickListener(new EmployeeSelectClickListener(this, position));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_list_data,parent,false);
        return new EmployeeViewHolder(view);
    }


    public class EmployeeViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout masterLayout;
        public TextView headerView, subHeaderView;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            headerView = itemView.findViewById(R.id.tv_header);
            subHeaderView = itemView.findViewById(R.id.tv_sub_header);
        }
    }
}
