/*
 * Builds a two-level list. Each ClsItemGroupDetail becomes a row with its group name and a nested
 * vertical RecyclerView. The nested list is driven by a new EmpcoDetailChildAdapter over that
 * group's getListDetail. The inner adapter and layout manager are created on every bind, so the
 * nested list always matches the group that is currently bound.
 */
package app.hc.dashboard.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsItemGroupDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

public class EmpcoDetailParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<ClsItemGroupDetail> groups;

    public EmpcoDetailParentAdapter(Activity activity, List<ClsItemGroupDetail> groups){
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmpcoParentViewHolder empcoParentViewHolder = (EmpcoParentViewHolder) holder;

        empcoParentViewHolder.groupName.setText(groups.get(position).getGroup());

        // A recycled row has its previous group's layout manager and adapter replaced here, so no
        // child rows from another group stay visible.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        empcoParentViewHolder.detailList.setLayoutManager(linearLayoutManager);
        // This tells the nested RecyclerView that changes to its adapter's contents do not change
        // its own size.
        empcoParentViewHolder.detailList.setHasFixedSize(true);

        // The child adapter holds the group's detail list itself, so later changes to that list
        // show up only after a rebind or a notify call.
        EmpcoDetailChildAdapter empcoDetailChildAdapter = new EmpcoDetailChildAdapter(
                activity,
                groups.get(position).getListDetail());
        empcoParentViewHolder.detailList.setAdapter(empcoDetailChildAdapter);
        empcoDetailChildAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_empco_detail_parent, parent, false);

        return new EmpcoParentViewHolder(v);
    }

    /**
     * The row layout must contain both the group title and the nested RecyclerView.
     */
    public class EmpcoParentViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView detailList;
        public TextView groupName;

        public EmpcoParentViewHolder(@NonNull View itemView) {
            super(itemView);

            groupName = itemView.findViewById(R.id.txv_item_group);
            detailList = itemView.findViewById(R.id.rv_detail_child);
        }
    }
}
