/*
 * Click handler that passes its mechanic review activity to the static
 * QuarotixWOMechanicReview.saveSafety method when the attached view is tapped.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;

public class ReviewClickListener implements View.OnClickListener {
    public final QuarotixWOMechanicReview review;

    public ReviewClickListener(QuarotixWOMechanicReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        QuarotixWOMechanicReview.saveSafety(review);
    }
}
