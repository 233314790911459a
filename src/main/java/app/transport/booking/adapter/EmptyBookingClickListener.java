/*
 * Click listener that TransportDetailBookingAdapter sets on booking rows; it keeps no state and
 * ignores clicks.
 */
package app.transport.booking.adapter;

import android.view.View;

public class EmptyBookingClickListener implements View.OnClickListener {
    public EmptyBookingClickListener(TransportDetailBookingAdapter transportDetailBookingAdapter) {
    }

    @Override
    public void onClick(View view) {
    }
}
