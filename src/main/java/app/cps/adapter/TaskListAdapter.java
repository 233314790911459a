/*
 * Lists task orders in a RecyclerView. Each row shows the employee, department, pickup location,
 * destination, type, status and date, and the status badge is colored red or green. allItems keeps
 * the full list and items holds the rows shown. TaskListFilter narrows items and refreshes the
 * adapter. Clicking a row starts OrderDetail and passes that row's object under the "data" extra.
 */
package app.cps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cps.activity.OrderDetail;
import com.calnovik.general.jiep.cps.model.ClsTaskListList;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Both start as the same list. TaskListFilter replaces items but never touches allItems, so
     * clearing the query restores every row.
     */
    public List<ClsTaskListList.ClsTaskListCps> items, allItems;
    public Context context;

    public TaskListAdapter(Context context, List<ClsTaskListList.ClsTaskListCps> innerList) {
        this.context = context;
        this.items = innerList;
        allItems = innerList;
    }

    @Override
    public Filter getFilter() {
        // Returns a new TaskListFilter on each call. That filter writes adapter.items directly
        // instead of keeping its own copy.
        return new TaskListFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskListViewHolder viewHolder = (TaskListViewHolder) holder;
        ClsTaskListList.ClsTaskListCps cls = items.get(position);

        viewHolder.nameView.setText(cls.getEmp_name());
        viewHolder.deptView.setText(cls.getDept());
        viewHolder.locationView.setText(cls.getPickup_locations());
        viewHolder.destinationView.setText(cls.getDestination());
        viewHolder.typeView.setText(cls.getDescriptions());
        viewHolder.nameView.setText(cls.getEmp_name());
        viewHolder.statusView.setText(cls.getStatus_order());
        viewHolder.dateView.setText(cls.getOrder_date());

        // A status of 0 or below gets the red badge and anything above 0 gets the green one. For
        // example, 0 and -1 are red while 1 is green.
        if (cls.getStatus() <= 0) {
            viewHolder.statusLayout.setBackground(context.getResources()
                    .getDrawable(R.drawable.rectangle_round_red2));
        } else {
            viewHolder.statusLayout.setBackground(context.getResources()
                    .getDrawable(R.drawable.rectangle_round_green));
        }

        // The lambda captures this bind's cls, so a click opens the detail for the item bound at
        // that time. putExtra with an object requires ClsTaskListCps to be Serializable or
        // Parcelable.
        viewHolder.parentLayout.setOnClickListener(v -> {
            final Intent intent = new Intent(context, OrderDetail.class);
            intent.putExtra("data", cls);
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_tasklist_cps, parent, false);
        return new TaskListViewHolder(view);
    }

    public class TaskListViewHolder extends RecyclerView.ViewHolder {

        // vars
        public TextView nameView, locationView, deptView, typeView, destinationView, statusView, dateView;
        public RelativeLayout statusLayout;
        public LinearLayout parentLayout;

        public TaskListViewHolder(@NonNull View itemView) {
            super(itemView);

            // Overwrites the adapter's context with the row view's context. The bind code then
            // uses it for resources and to start activities.
            context = itemView.getContext();
            nameView = itemView.findViewById(R.id.txv_nama_user);
            locationView = itemView.findViewById(R.id.txv_lokasi);
            deptView = itemView.findViewById(R.id.txv_department);
            typeView = itemView.findViewById(R.id.txv_type_order);
            destinationView = itemView.findViewById(R.id.txv_tujuan);
            statusLayout = itemView.findViewById(R.id.rlt_status);
            statusView = itemView.findViewById(R.id.txv_status);
            dateView = itemView.findViewById(R.id.txv_tgl);
            parentLayout = itemView.findViewById(R.id.lnr_parent);
        }
    }
}
