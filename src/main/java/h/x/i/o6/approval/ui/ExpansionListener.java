/*
 * Rotates the row's arrow icon in step with the expandable area's animation.
 */
package h.x.i.o6.approval.ui;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpansionListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final ApprovalAdapter.ApprovalHolder holder;

    public ExpansionListener(ApprovalAdapter instance, final ApprovalAdapter.ApprovalHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        // A fraction of 0 gives 0°, 0.5 gives 90°, and fully open (1) gives 180°.
        holder.moreIcon.setRotation(expansionFraction * 180);
    }

}
