/*
 * Turns a backlog row's more icon in step with its expandable section. The angle is the expansion
 * fraction times 180, so closed gives 0°, halfway gives 90° and fully open gives 180°.
 */
package app.backlog.list;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandRotateListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final BacklogAdapter.BacklogViewHolder holder;

    public ExpandRotateListener(BacklogAdapter adapter, BacklogAdapter.BacklogViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        holder.moreIcon.setRotation(expansionFraction * 180);
    }
}
