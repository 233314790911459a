/*
 * Click listener that finishes the booking activity it was built with. BookingResultCallback
 * attaches it to the Ok button of its non-cancelable success dialog, so acknowledging success
 * closes the screen.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;

public class BookingCloseListener implements View.OnClickListener {
    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingCloseListener(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onClick(View v) {
        bookingActivity.finish();
    }
}
