/*
 * A click listener whose handler does nothing; it does not keep the SeatBookingAdapter passed to
 * it.
 */
package app.transport.adapter2;

import android.view.View;

public class BookingNoOpClickListener implements View.OnClickListener {
    public BookingNoOpClickListener(SeatBookingAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
