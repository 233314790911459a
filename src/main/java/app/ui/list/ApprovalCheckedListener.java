package app.ui.list;

import android.widget.CompoundButton;

/**
 * Stores the row's check state as the approval flag of the item at the bound position.
 */
public class ApprovalCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ImageApprovalAdapter adapter;
    public final ImageApprovalAdapter.ApprovalViewHolder holder;
    public final int position;

    public ApprovalCheckedListener(ImageApprovalAdapter adapter, ImageApprovalAdapter.ApprovalViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.items.get(position).setApproval(holder.checkBox.isChecked());
    }
}
