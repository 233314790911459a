/*
 * Binds tbl_zaldara_repair_task rows into cards that show the unit, asset number, location,
 * breakdown date and complaint. Each card gets a BreakdownTaskClickListener built from this
 * adapter and the row position, and the list is read directly at each bind.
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

/**
 * Lists repair tasks and opens the breakdown task screen on tap; it shares the
 * rv_zaldara_maintenance layout with the other repair adapters, so view ids must stay in step across
 * all three.
 */
public class RepairTaskAdapter extends RecyclerView.Adapter<RepairTaskAdapter.RepairTaskViewHolder>
{

    public Context context;
    public List<tbl_zaldara_repair_task> repairTasks;
    public int mode;

    public RepairTaskAdapter(Context context, List<tbl_zaldara_repair_task> repairTasks, int mode)
    {
        this.context = context;
        this.repairTasks = repairTasks;
        this.mode = mode;
    }

    @Override
    public int getItemCount()
    {
        return this.repairTasks.size();
    }

    @Override
    public RepairTaskAdapter.RepairTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_maintenance, parent, false);
        return new RepairTaskViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RepairTaskViewHolder holder, int position)
    {
        // Each value is read from the row again for every set call, and the tv_type_radio view
        // receives the unit value.
        holder.typeRadio.setText(this.repairTasks.get(position).getUnit());
        holder.assetNumber.setText(this.repairTasks.get(position).getAssets_number());
        holder.location.setText(this.repairTasks.get(position).getLocation());
        holder.createdDate.setText(this.repairTasks.get(position).getBreakdown_date());
        holder.complaint.setText(ViewUtils.newBuilder("Keluhan : ").append(this.repairTasks.get(position).getKeluhan()).toString());
        // A new listener is made at each bind with the current position, so the position must
        // still index repairTasks when the card is tapped. Replacing or changing the list needs a
        // notify call so that cards rebind.
        holder.card.setOnClickListener(new BreakdownTaskClickListener(this, position));
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class RepairTaskViewHolder extends RecyclerView.ViewHolder
    {
        public TextView typeRadio, assetNumber, location, createdDate, complaint;
        public CardView card;
        public RepairTaskViewHolder(View v)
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
