/*
 * Opens the FormGeffListHourly screen for one row of a SpeedNolListAdapter. It copies that row's
 * unit, tanggal, shift and lokasi into the intent as string-keyed extras.
 */
package app.fpt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormGeffListHourly;

public class GeffClickListener implements View.OnClickListener {
    /**
     * position is the index captured when the row was bound. It is resolved against adapter.items
     * only when the click happens, so it follows whatever list the filter last published.
     */
    public final SpeedNolListAdapter adapter;
    public final int position;

    public GeffClickListener(SpeedNolListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent openGeff = new Intent(adapter.context, FormGeffListHourly.class);
        openGeff.putExtra("unit", adapter.items.get(position).getUnit());
        openGeff.putExtra("tanggal", adapter.items.get(position).getTanggal());

        openGeff.putExtra("shift", adapter.items.get(position).getShift());
        openGeff.putExtra("lokasi", adapter.items.get(position).getLokasi());
        adapter.context.startActivity(openGeff);
    }
}
