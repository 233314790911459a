package app.tcal.adapter;

import android.view.View;

/**
 * A tap on a curing job row (BookingDetailAdapter): no action, as the buffing rows' (EmptyClickListener); the
 * adapter argument is ignored.
 */
public class BookingRowListener implements View.OnClickListener {
    public BookingRowListener(BookingDetailAdapter adapter) {}

    @Override
    public void onClick(View view) {
        //NO ACTION
    }
}
