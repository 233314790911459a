/*
 * Turns a row's arrow icon in step with the ExpandableLayout animation, driven by the expansion
 * fraction the layout reports.
 */
package app.backlog.list;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FuiExpandListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final FuiParameterAdapter.FuiParameterViewHolder holder;

    public FuiExpandListener(FuiParameterAdapter adapter,
                             FuiParameterAdapter.FuiParameterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float fraction, int state) {
        // The fraction runs from 0 when collapsed to 1 when expanded, so the icon turns from 0 to
        // 180 degrees; at 0.5 it sits at 90.
        holder.moreImage.setRotation(0 + (fraction * 180));
    }
}
