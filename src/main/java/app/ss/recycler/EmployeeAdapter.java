/*
 * Shows a searchable employee list; each row shows a name, an NRP and a position title. The
 * adapter keeps two lists: employees, the full set, and visibleEmployees, what the rows show. Both
 * start as the same list. EmployeeFilter builds matches from employees, swaps visibleEmployees and
 * redraws. Tapping a row's header goes to SsEmployeeClickListener along with the bound employee.
 */
package app.ss.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.new_points.model.ClsEmployeeSS;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsEmployeeSS> employees;

    public List<ClsEmployeeSS> visibleEmployees;

    public int mode;

    public int limit;

    public EmployeeAdapter(List<ClsEmployeeSS> employees, Context context, int mode, int limit) {
        this.employees = employees;
        this.visibleEmployees = employees;
        this.mode = mode;
        this.limit = limit;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made per call; each one reads employees and writes visibleEmployees on
        // this adapter.
        return new EmployeeFilter(this);
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it drops to zero when nothing matches.
        return visibleEmployees.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EmployeeViewHolder holder = (EmployeeViewHolder) viewHolder;
        // Positions index visibleEmployees, so row i is the i-th match of the current filter, not
        // the i-th employee overall.
        ClsEmployeeSS employee = visibleEmployees.get(i);

        holder.nameView.setText(employee.getNAME());
        holder.nrpView.setText(employee.getNRP());
        // The view with id email shows the position title.
        holder.emailView.setText(employee.getPOS_TITLE());
        // The listener captures the employee object itself, so a tap stays tied to the shown
        // person even after the filter reorders the rows.
        holder.headerView.setOnClickListener(new SsEmployeeClickListener(this, employee));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_item_user,
                viewGroup, false);

        return new EmployeeViewHolder(itemView);
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TextView nrpView;

        public TextView emailView;

        public View headerView;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nama);
            nrpView = itemView.findViewById(R.id.nrp);
            emailView = itemView.findViewById(R.id.email);
            headerView = itemView.findViewById(R.id.lnr_header);
        }
    }
}
