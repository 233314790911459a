/*
 * Handles a long press on an EEP approval card by making the bound holder's checkbox visible, then
 * returns true so the press is consumed and no click follows.
 */
package otms.evaluation.adapter;

import android.view.View;

public class EepApprovalLongClickListener implements View.OnLongClickListener {
    public final EepApprovalAdapter.EepApprovalViewHolder holder;

    public EepApprovalLongClickListener(EepApprovalAdapter adapter, EepApprovalAdapter.EepApprovalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.checkBox.setVisibility(View.VISIBLE);
        return true;
    }
}
