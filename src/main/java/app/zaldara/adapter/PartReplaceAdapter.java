/*
 * Shows a list of replacement-part records in a RecyclerView, one row per entry of the parts list.
 * onCreateViewHolder inflates a row and wraps it in PartReplaceViewHolder, which looks up the
 * row's views once. onBindViewHolder then fills those views from the record at the given position
 * and attaches a HostFragment click listener to the row's cancel button. The adapter keeps the
 * caller's list reference, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_part_replace;

import java.util.List;

public class PartReplaceAdapter extends RecyclerView.Adapter{
    public List<tbl_zaldara_part_replace> parts;
    /**
     * Caches the row's child views, so binding a recycled row needs no further findViewById
     * lookups.
     */
    public static class PartReplaceViewHolder extends RecyclerView.ViewHolder {

        public ImageView cancelButton;
        public TextView damageTypeText, damageDetailText, sparepartText, quantityText;

        public PartReplaceViewHolder(@NonNull View itemView) {
            super(itemView);
            damageTypeText = itemView.findViewById(R.id.tv_jenis_kerusakan);
            damageDetailText = itemView.findViewById(R.id.tv_detail_kerusakan);
            sparepartText = itemView.findViewById(R.id.tv_sparepart_diganti);
            quantityText = itemView.findViewById(R.id.tv_quantity);
            cancelButton = itemView.findViewById(R.id.btn_cancel);

        }
    }

    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it, so it is
     * not tied to any position.
     */
    public View itemLayout;
    public PartReplaceAdapter(Context context, List<tbl_zaldara_part_replace> return_data) {
        parts = return_data;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return parts.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PartReplaceViewHolder tHolder = (PartReplaceViewHolder) holder;
        // A record whose sparepart_id is 1682 gets no cancel button. Both branches set visibility
        // because a recycled row may still carry the state of an earlier record.
        if (parts.get(position).sparepart_id == 1682) {
            tHolder.cancelButton.setVisibility(View.GONE);
        } else {
            tHolder.cancelButton.setVisibility(View.VISIBLE);
        }
        tHolder.damageTypeText.setText("3");
        tHolder.damageDetailText.setText(parts.get(position).getDamage_desc());
        tHolder.sparepartText.setText(parts.get(position).getSparepartd_desc());
        // Appending an empty string turns the quantity into its decimal text, so 2 becomes "2".
        // Passing an int straight to setText would be read as a resource id.
        tHolder.quantityText.setText(parts.get(position).getQty() + "");

        // The listener gets the position as it was at bind time, and each bind replaces the
        // previous listener on that button.
        tHolder.cancelButton.setOnClickListener(new HostFragment(this, position));


    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemLayout = LayoutInflater.from(parent.getContext()).inflate((R.layout.rv_zaldara_list_perbaikan), parent, false);
        PartReplaceViewHolder tHolder = new PartReplaceViewHolder(itemLayout);

        return tHolder;
    }


}
