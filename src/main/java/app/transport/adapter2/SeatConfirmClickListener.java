/*
 * Calls showConfirmation on the static TransportDetailBooking.instance with a fixed question and
 * the pid of the seat at the captured position. If instance is null when clicked, this throws.
 */
package app.transport.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBooking;

public class SeatConfirmClickListener implements View.OnClickListener {
    public final SeatBookingAdapter adapter;
    public final int position;

    public SeatConfirmClickListener(SeatBookingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TransportDetailBooking.instance.showConfirmation("Apakah anda sudah duduk di kursi ini?", adapter.seats.get(position).getPid());
    }
}
