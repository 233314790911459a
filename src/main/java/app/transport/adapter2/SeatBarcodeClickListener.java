/*
 * Opens TransportBarcode for one seat of a SeatBookingAdapter. The pid, nrp and getNomorSeat
 * values are read from adapter.seats at the captured position when clicked. The bis extra is the
 * adapter's bisName, which is the same for every seat.
 */
package app.transport.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportBarcode;

public class SeatBarcodeClickListener implements View.OnClickListener {
    public final SeatBookingAdapter adapter;
    public final int position;

    public SeatBarcodeClickListener(SeatBookingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TransportBarcode.class);
        intent.putExtra("pid", adapter.seats.get(position).getPid());
        intent.putExtra("nrp", adapter.seats.get(position).getNrp());
        intent.putExtra("bis", adapter.bisName);
        intent.putExtra("seat", adapter.seats.get(position).getNomorSeat());
        adapter.context.startActivity(intent);
    }
}
