/*
 * Opens FormGeffListHourly for a tapped GeffListAdapter row, passing that row's unit, tanggal,
 * shift and lokasi as string-keyed extras.
 */
package app.fpt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormGeffListHourly;

public class OpenGeffClickListener implements  View.OnClickListener {
    public final GeffListAdapter adapter;
    public final int position;


    public OpenGeffClickListener(GeffListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FormGeffListHourly.class);

        // Each key must match what the receiving activity reads, because a key that is not found
        // there just comes back as null.
        intent.putExtra("unit", adapter.items.get(position).getUnit());
        intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
        intent.putExtra("shift", adapter.items.get(position).getShift());
        intent.putExtra("lokasi", adapter.items.get(position).getLokasi());

        adapter.context.startActivity(intent);
    }



}
