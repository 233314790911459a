/*
 * Handles a seat row's submit button by asking the TransportDetailBooking screen, through its
 * static instance, to show a fixed confirmation prompt for that row's pid. The static instance
 * must be set before any click.
 */
package app.transport.booking.adapter;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBooking;

public class SeatOccupiedListener implements View.OnClickListener {
    public final int position;
    public final TransportDetailBookingAdapter adapter;

    public SeatOccupiedListener(TransportDetailBookingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int i = position;
        TransportDetailBooking.instance.showConfirmation("Apakah anda sudah duduk di kursi ini?", adapter.bookings.get(i).getPid());
    }
}
