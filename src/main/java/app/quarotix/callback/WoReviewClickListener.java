/*
 * Save handler that passes the stored review activity to the static
 * QuarotixWOMechanicReview.saveProgress.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;

public class WoReviewClickListener implements android.view.View.OnClickListener{

    public final QuarotixWOMechanicReview review;

    public WoReviewClickListener(QuarotixWOMechanicReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View view) {

        QuarotixWOMechanicReview.saveProgress(review);

    }



}
