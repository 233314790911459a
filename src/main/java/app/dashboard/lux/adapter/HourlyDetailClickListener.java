/*
 * Opens the DashboardHourly screen for one DashboardPerformaAdapter row, sending that row's
 * tanggal and activity values as the "tanggal" and "area" extras.
 */
package app.dashboard.lux.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.lux.activity.DashboardHourly;

public class HourlyDetailClickListener implements View.OnClickListener {
    public final int position;
    public final DashboardPerformaAdapter adapter;

    public HourlyDetailClickListener(DashboardPerformaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row is read from adapter.items at click time, not bind time; a position beyond the
        // current list throws IndexOutOfBoundsException.
        Intent intent = new Intent(adapter.context, DashboardHourly.class);
        intent.putExtra("tanggal",adapter.items.get(position).getTanggal());
        intent.putExtra("area",adapter.items.get(position).getActivity());
        adapter.context.startActivity(intent);
    }

}
