/*
 * A click listener whose handler does nothing; it does not keep the SeatReviewAdapter passed to
 * it.
 */
package app.transport.adapter2;

import android.view.View;

public class ReviewNoOpClickListener implements View.OnClickListener {
    public ReviewNoOpClickListener(SeatReviewAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
