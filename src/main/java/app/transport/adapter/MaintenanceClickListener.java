/*
 * On a row tap, passes that row's pid from a PriodicAssignAdapter to the adapter's
 * AssignAdapterListener through maintenannceList, using the row index captured at bind time.
 */
package app.transport.adapter;

import android.view.View;

public class MaintenanceClickListener implements View.OnClickListener {
    private final PriodicAssignAdapter adapter;
    private final int position;

    public MaintenanceClickListener(PriodicAssignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PriodicAssignAdapter.AssignAdapterListener listener = adapter.listener;
        String pid = adapter.items.get(position).getPid();
        listener.maintenannceList(pid);

    }
}
