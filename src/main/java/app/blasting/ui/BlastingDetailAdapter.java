/*
 * Binds a list of blasting detail records to rows of the rv_blasting_item layout, showing vendor,
 * item, variable cost, unit and quantity for each record. The list and the mode are passed in once
 * and read on every bind. A row's delete icon appears only for editable records. Clicking it hands
 * this adapter and the row position to DeleteClickListener, which reads mode and items from this
 * adapter to decide which screen confirms the delete.
 */
package app.blasting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;

import java.util.List;

public class BlastingDetailAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on every bind and by DeleteClickListener to fetch the clicked record's id,
     * so its order must match what is on screen.
     */
    public List<tbl_blasting_detail> items;

    /**
     * Passed to DeleteClickListener through this adapter: 1 routes delete confirmation to
     * DetailBlastingExplosive, 2 to BlastingActualForm, and any other value makes the delete icon
     * do nothing.
     */
    public int mode;

    public BlastingDetailAdapter(Context context, List<tbl_blasting_detail> items, int mode){
        this.items = items;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_blasting_item, parent, false);
        return new DetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder vh = (DetailViewHolder) holder;

        // Each field goes through a StringBuilder so setText always receives text, whatever type
        // the getter returns.
        vh.vendorText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getVendor_name())
                .toString());

        vh.itemText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getItem_desc())
                .toString());

        vh.variableCostText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getVariable_cost_desc())
                .toString());

        vh.unitText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getItem_unit())
                .toString());

        vh.qtyText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getItem_qty())
                .toString());

        // Hides the v_body view on the last row only; with three items, position 2 hides it and
        // positions 0 and 1 show it.
        vh.bodyView.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        // iseditable must be exactly 1 to show the icon; 0 or any other value hides it.
        vh.deleteImage.setVisibility(items.get(position).getIseditable() == 1 ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind and holds the position the row was bound at.
        vh.deleteImage.setOnClickListener(new DeleteClickListener(BlastingDetailAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView vendorText;
        public TextView itemText;
        public TextView variableCostText;
        public TextView unitText;
        public TextView qtyText;
        public ImageView deleteImage;
        public View bodyView;

        /**
         * Looks up the row's views once, so later binds reuse them without searching the layout
         * again.
         */
        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout rootLayout = itemView.findViewById(R.id.lnr_master);
            vendorText = itemView.findViewById(R.id.tv_vendor);
            itemText = itemView.findViewById(R.id.tv_item);
            variableCostText = itemView.findViewById(R.id.tv_variable_cost);
            unitText = itemView.findViewById(R.id.tv_unit);
            qtyText = itemView.findViewById(R.id.tv_qty);
            deleteImage = itemView.findViewById(R.id.img_hapus);
            bodyView = itemView.findViewById(R.id.v_body);
        }

    }
}
