/*
 * Opens the TransportDetailBooking screen for one row of a BisAdapter by copying that row's fields
 * into Intent extras under fixed string keys. The position is captured when the listener is
 * created, but the item is read from adapter.items only at click time, so the extras come from
 * whatever item sits at that index when the click happens.
 */
package app.transport.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBooking;

public class BookingDetailClickListener implements View.OnClickListener {
    public final BisAdapter adapter;
    public final int position;

    public BookingDetailClickListener(BisAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TransportDetailBooking.class);
        intent.putExtra("pid_route", adapter.items.get(position).getPid());
        intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
        intent.putExtra("bis", adapter.items.get(position).getBis());
        intent.putExtra("dari", adapter.items.get(position).getDari());
        intent.putExtra("tujuan", adapter.items.get(position).getTujuan());
        intent.putExtra("kapasitas", adapter.items.get(position).getKapasitas());
        intent.putExtra("terisi", adapter.items.get(position).getTerisi());
        intent.putExtra("sisa", adapter.items.get(position).getSisa());
        intent.putExtra("jamberangkat", adapter.items.get(position).getJamberangkat());
        // The jamtiba extra is always the literal string akhir and does not come from the item.
        intent.putExtra("jamtiba", "akhir");
        adapter.context.startActivity(intent);
    }
}
