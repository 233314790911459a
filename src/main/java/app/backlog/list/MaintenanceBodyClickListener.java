package app.backlog.list;

import android.view.View;

/**
 * A tap on a maintenance row opens or closes its details.
 */
public class MaintenanceBodyClickListener implements View.OnClickListener {

    public final MaintenanceAdapter adapter;
    public final MaintenanceAdapter.MaintenanceViewHolder holder;

    public MaintenanceBodyClickListener(MaintenanceAdapter adapter, MaintenanceAdapter.MaintenanceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.expandable.isExpanded()) {
            holder.expandable.collapse();
        } else {
            holder.expandable.setExpanded(true, true);
        }
    }
}
