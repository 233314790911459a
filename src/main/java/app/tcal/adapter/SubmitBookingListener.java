package app.tcal.adapter;

import android.view.View;

/**
 * A curing job row's submit button (BookingDetailAdapter): no action, as the buffing rows' (PlaceholderClickListener);
 * the adapter argument is ignored.
 */
public class SubmitBookingListener implements View.OnClickListener {
    public SubmitBookingListener(BookingDetailAdapter adapter) {}

    @Override
    public void onClick(View view) {
        //NO ACTION
    }
}
