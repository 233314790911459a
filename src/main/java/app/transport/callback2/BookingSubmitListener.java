/*
 * Click listener used as the Yes button of the booking confirmation dialog in
 * BookingCheckCallback. A click hands the held activity to the static
 * TransportBookingBerangkatPulang.submitBooking.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;

public class BookingSubmitListener implements View.OnClickListener {
    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingSubmitListener(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onClick(View v) {
        TransportBookingBerangkatPulang.submitBooking(bookingActivity);
    }
}
