/*
 * Displays tbl_zaldara_repair_submitted rows read-only in the shared maintenance card layout. The
 * holder finds the unit, asset number, location, breakdown date and complaint views, and
 * onBindViewHolder fills them from the row at that position. Unlike the other two repair adapters,
 * it attaches no click listener to the card, and it does not keep the context argument.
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
import com.calnovik.onepama.table.general.tbl_zaldara_repair_submitted;

import java.util.List;

import app.text.ViewUtils;

public class SubmittedRepairAdapter extends RecyclerView.Adapter<SubmittedRepairAdapter.SubmittedRepairViewHolder>
{
    /**
     * Each bind reads this list directly, and the adapter holds the same list object it was given,
     * so changes to it show only after a notify call.
     */
    public List<tbl_zaldara_repair_submitted> repairItems;

    public SubmittedRepairAdapter(List<tbl_zaldara_repair_submitted> repairItems, Context context)
    {
        this.repairItems = repairItems;
    }

    @Override
    public int getItemCount()
    {
        return this.repairItems.size();
    }

    @Override
    public SubmittedRepairViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Shares rv_zaldara_maintenance with the other repair adapters, so the view ids below must
        // exist in that layout.
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_maintenance, parent, false);
        return new SubmittedRepairViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubmittedRepairViewHolder holder, int position)
    {
        holder.typeRadio.setText(this.repairItems.get(position).getUnit());
        holder.assetNumber.setText(this.repairItems.get(position).getAssets_number());
        holder.location.setText(this.repairItems.get(position).getLocation());
        holder.createdDate.setText(this.repairItems.get(position).getBreakdown_date());
        // The complaint text is the "Keluhan : " label followed by the row's value.
        holder.complaint.setText(ViewUtils.newBuilder("Keluhan : ").append(this.repairItems.get(position).getKeluhan()).toString());
    }

    public class SubmittedRepairViewHolder extends RecyclerView.ViewHolder
    {
        public TextView typeRadio, assetNumber, location, createdDate, complaint;
        public SubmittedRepairViewHolder(View v)
        {
            super(v);
            typeRadio = v.findViewById(R.id.tv_type_radio);
            assetNumber = v.findViewById(R.id.tv_noasset);
            location = v.findViewById(R.id.tv_location);
            createdDate = v.findViewById(R.id.tv_tgl_created);
            // The card is only a local here because this adapter gives it no tap handling.
            CardView card = v.findViewById(R.id.crv_item);
            ImageView image = v.findViewById(R.id.imv_image);
            complaint = v.findViewById(R.id.tv_keluhan);
        }
    }
}
