/*
 * Shows repair tasks in the shared rv_zaldara_maintenance card layout, with the same fields as
 * RepairTaskAdapter. A tap goes to RepairTaskClickListener, which passes the task to
 * RepairUnsubmittedFragment.submitRepair. Only the list is kept; the context argument is not
 * stored.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;

import java.util.List;

import app.text.ViewUtils;

public class RepairTaskListAdapter extends RecyclerView.Adapter<RepairTaskListAdapter.RepairTaskListViewHolder> {

    /**
     * This list is public because RepairTaskClickListener reads the task from it by position at
     * click time. After the list changes, a notify call is needed so each card's listener gets a
     * current position.
     */
    public List<tbl_zaldara_repair_task> repairTasks;
    public RepairTaskListAdapter(Context context, List<tbl_zaldara_repair_task> repairTasks)
    {
        this.repairTasks = repairTasks;
    }

    @Override
    public int getItemCount()
    {
        return this.repairTasks.size();
    }

    @Override
    public RepairTaskListAdapter.RepairTaskListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_maintenance, parent, false);
        return new RepairTaskListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RepairTaskListViewHolder holder, int position)
    {
        holder.typeRadio.setText(this.repairTasks.get(position).getUnit());
        holder.assetNumber.setText(this.repairTasks.get(position).getAssets_number());
        holder.location.setText(this.repairTasks.get(position).getLocation());
        holder.createdDate.setText(this.repairTasks.get(position).getBreakdown_date());
        holder.complaint.setText(ViewUtils.newBuilder("Keluhan : ").append(this.repairTasks.get(position).getKeluhan()).toString());
        // Each bind attaches one listener carrying this position, and the next bind of a recycled
        // holder replaces it.
        holder.card.setOnClickListener(new RepairTaskClickListener(this, position));
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class RepairTaskListViewHolder extends RecyclerView.ViewHolder
    {
        public TextView typeRadio, assetNumber, location, createdDate, complaint;
        public CardView card;
        public RepairTaskListViewHolder(View v)
        {
            super(v);
            typeRadio = v.findViewById(R.id.tv_type_radio);
            assetNumber = v.findViewById(R.id.tv_noasset);
            location = v.findViewById(R.id.tv_location);
            createdDate = v.findViewById(R.id.tv_tgl_created);
            card = v.findViewById(R.id.crv_item);
            ImageView image = v.findViewById(R.id.imv_image);
            complaint = v.findViewById(R.id.tv_keluhan);

        }
    }

}
