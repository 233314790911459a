/*
 * Opens the shift-change update screen for one row of a ChangeShiftAdapter, passing that row's
 * date, shift, change-shift value, fleet and pid as intent extras under lowercase keys.
 */
package app.transport.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBisChangeShift;

public class OpenChangeShiftListener implements View.OnClickListener {
    public final int position;
    public final ChangeShiftAdapter adapter;

    public OpenChangeShiftListener(ChangeShiftAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The activity starts from the adapter's stored context, and the row is read from
        // adapter.items at click time, so the position must be valid for the list shown then.
        Intent i = new Intent(adapter.context, TransportUpdateRouteBisChangeShift.class);
        i.putExtra("updateat", adapter.items.get(position).getTanggal());
        i.putExtra("shift", adapter.items.get(position).getShift());
        i.putExtra("changeshift", adapter.items.get(position).getChangeshift());
        i.putExtra("fleet", adapter.items.get(position).getFleet());
        i.putExtra("pid_route", adapter.items.get(position).getPid());
        adapter.context.startActivity(i);
    }
}
