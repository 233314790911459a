/*
 * Opens BarcodeScanActivity for one booked seat row. It sends the row's pid, nrp and getNomorSeat
 * value, plus the adapter's busCode, as the "pid", "nrp", "seat" and "bis" extras. The row is read
 * from adapter.bookings at click time, using the position captured when the scan button was bound.
 */
package app.transport.booking.adapter;

import android.content.Intent;
import android.view.View;

import app.transport.booking.BarcodeScanActivity;

public class SeatDetailClickListener implements View.OnClickListener {
    public final int position;
    public final TransportDetailBookingAdapter adapter;

    public SeatDetailClickListener(TransportDetailBookingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, BarcodeScanActivity.class);
        intent.putExtra("pid", adapter.bookings.get(position).getPid());
        intent.putExtra("nrp", adapter.bookings.get(position).getNrp());
        intent.putExtra("bis", adapter.busCode);
        intent.putExtra("seat", adapter.bookings.get(position).getNomorSeat());
        adapter.context.startActivity(intent);
    }
}
