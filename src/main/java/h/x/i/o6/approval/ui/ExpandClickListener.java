/*
 * Toggles a row's expandable area when the row's "more" area is clicked. It collapses an open row
 * and opens a closed row with animation.
 */
package h.x.i.o6.approval.ui;

import android.view.View;

public class ExpandClickListener implements View.OnClickListener {

    public final ApprovalAdapter.ApprovalHolder holder;

    public ExpandClickListener(ApprovalAdapter instance, ApprovalAdapter.ApprovalHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Toggles the row; expansion animates.
        if(holder.expandableLayout.isExpanded())
            holder.expandableLayout.collapse();
        else
            holder.expandableLayout.setExpanded(true,true);
    }
}
