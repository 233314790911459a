/*
 * Opens the route update screen for one row of a RouteAdapter, passing that row's bus, shift, pid,
 * date and origin as intent extras.
 */
package app.transport.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;

public class OpenBisListener implements View.OnClickListener {
    public final int position;
    public final RouteAdapter adapter;

    public OpenBisListener(RouteAdapter adapter, int _position) {
        this.adapter = adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        // The row is looked up in adapter.items when clicked, not when bound, so the position
        // refers to the list shown at click time and must be within its size.
        Intent i = new Intent(adapter.context, TransportUpdateRouteBis.class);
        i.putExtra("bis", adapter.items.get(position).getBis());
        i.putExtra("shift", adapter.items.get(position).getShift());
        i.putExtra("pid_route", adapter.items.get(position).getPid());
        i.putExtra("tanggal", adapter.items.get(position).getTanggal());
        i.putExtra("dari", adapter.items.get(position).getDari());
        adapter.context.startActivity(i);
    }
}
