/*
 * Handles a long press on an EPP approval card by making the bound holder's checkbox visible, then
 * returns true so the press is consumed and no click follows.
 */
package otms.evaluation.adapter;

import android.view.View;

public class EppApprovalLongClickListener implements View.OnLongClickListener {
    public final EppApprovalAdapter.EppApprovalViewHolder holder;

    public EppApprovalLongClickListener(EppApprovalAdapter adapter, EppApprovalAdapter.EppApprovalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.checkBox.setVisibility(View.VISIBLE);
        return true;
    }
}
