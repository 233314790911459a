/*
 * On a row tap, looks up the pid of the bound row in a PriodicDetailAdapter and sends it to the
 * adapter's PriodicListener through maintenannceList; the listener is read at click time.
 */
package app.transport.adapter;

import android.view.View;

public class MaintenanceItemClickListener implements View.OnClickListener {
    private final PriodicDetailAdapter adapter;
    private final int position;

    public MaintenanceItemClickListener(PriodicDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PriodicDetailAdapter.PriodicListener listener = adapter.listener;
        String pid = adapter.items.get(position).getPid();
        listener.maintenannceList(pid);
    }
}
