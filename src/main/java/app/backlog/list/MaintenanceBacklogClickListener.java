package app.backlog.list;

import android.view.View;

/**
 * The "Backlog / FUI" button of a maintenance row (shown from access level 2): opens the row's
 * MaintenanceDetail, whose first tab is the backlog.
 */
public class MaintenanceBacklogClickListener implements View.OnClickListener {

    public final MaintenanceAdapter adapter;
    public final int position;

    public MaintenanceBacklogClickListener(MaintenanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(MaintenanceButtonClickListener.detailIntent(adapter, adapter.items.get(position)));
    }
}
