/*
 * Click listener that dismisses the review's popupWindow and then resets its popupState flag to
 * "0".
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMReview;

public class LkmReviewDismissClick implements View.OnClickListener {

    private final QuarotixLKMReview review;

    public LkmReviewDismissClick(QuarotixLKMReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        review.popupWindow.dismiss();
        review.popupState = "0";
    }
}
