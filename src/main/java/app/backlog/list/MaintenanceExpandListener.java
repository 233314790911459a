package app.backlog.list;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Turns a maintenance row's arrow with its expansion (0 degrees closed, 180 open).
 */
public class MaintenanceExpandListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final MaintenanceAdapter.MaintenanceViewHolder holder;

    public MaintenanceExpandListener(MaintenanceAdapter adapter, MaintenanceAdapter.MaintenanceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        holder.moreImage.setRotation(expansionFraction * 180);
    }
}
