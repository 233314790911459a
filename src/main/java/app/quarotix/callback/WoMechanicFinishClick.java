/*
 * Click listener that calls the static QuarotixWOMechanicReview.reloadData with the review it
 * holds; WoMechanicApprovalCallback uses it as the Ok action after a successful approval.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;

public class WoMechanicFinishClick implements View.OnClickListener {

    private final QuarotixWOMechanicReview review;

    public WoMechanicFinishClick(QuarotixWOMechanicReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        QuarotixWOMechanicReview.reloadData(review);
    }
}
