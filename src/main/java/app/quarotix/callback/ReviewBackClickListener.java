/*
 * Back-button handler that calls the static QuarotixWOMechanicReview.refreshDetail with the review
 * activity stored at construction.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;

public class ReviewBackClickListener implements android.view.View.OnClickListener {

    public final QuarotixWOMechanicReview review;

    public ReviewBackClickListener(QuarotixWOMechanicReview review) {

        this.review = review;
    }

    @Override
    public void onClick(View view) {
        QuarotixWOMechanicReview.refreshDetail(review);

    }
}
