/*
 * Shows a list of ClsItemApproval entries in a RecyclerView, one item_approval_bod card per entry
 * with item, value and unit text. onCreateViewHolder inflates the card into an ApprovalItemHolder,
 * onBindViewHolder copies the entry at the position into its three views, and getItemCount reads
 * the same list.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.kpi_online.model.ClsItemApproval;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * Card Title Items Approval BOD Adapter
 */
public class ApprovalItemAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind and count, so a caller that changes this list must notify the adapter to
     * keep positions in range.
     */
    public List<ClsItemApproval> items;

    public ApprovalItemAdapter(Context context, List<ClsItemApproval> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.item_approval_bod, viewGroup, false);
        return new ApprovalItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ApprovalItemHolder.
        ApprovalItemHolder itemHolder = (ApprovalItemHolder) holder;

        ClsItemApproval item = items.get(position);

        itemHolder.itemText.setText(item.getItem());
        itemHolder.valueText.setText(item.getValue());
        itemHolder.unitText.setText(item.getUnits());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ApprovalItemHolder extends RecyclerView.ViewHolder {

        public TextView itemText, valueText, unitText;

        /**
         * Looks up the three text views once per inflated card so each bind only sets their text.
         */
        public ApprovalItemHolder(View itemView) {
            super(itemView);

            itemText = itemView.findViewById(R.id.item);
            valueText = itemView.findViewById(R.id.value);
            unitText = itemView.findViewById(R.id.unit);

        }
    }
}
