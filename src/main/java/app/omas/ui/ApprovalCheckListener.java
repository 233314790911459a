package app.omas.ui;

import android.widget.CompoundButton;

// Class to handle the approval selection listener.
// On check change save the approval status value to the item at this position.
public class ApprovalCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ImpageApprovalAdapter adapter;
    public final ImpageApprovalAdapter.ApprovalViewHolder holder;
    public final int position;

    public ApprovalCheckListener(final ImpageApprovalAdapter adapter, final ImpageApprovalAdapter.ApprovalViewHolder holder,
                                 final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the holder's checkbox, not isChecked, so the holder must still be bound to this
        // position when the event fires.
        if (holder.approveCheck.isChecked()) {
            // Writes the flag straight into the adapter item; the position is fixed when the
            // listener is built.
            adapter.items.get(position).setApproval(true);
        } else {
            adapter.items.get(position).setApproval(false);
        }
    }
}
