/*
 * Click listener that passes its stored review activity to the static
 * QuarotixWOMechanicReview.fetchDetail, so each click makes one fetchDetail call for that
 * activity.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;

public class WoMechanicReviewClick implements View.OnClickListener {

    private final QuarotixWOMechanicReview reviewActivity;

    public WoMechanicReviewClick(QuarotixWOMechanicReview reviewActivity) {
        this.reviewActivity = reviewActivity;
    }

    @Override
    public void onClick(View view) {
        QuarotixWOMechanicReview.fetchDetail(reviewActivity);
    }
}
