/*
 * Click listener that dismisses the review's popupWindow and sets popupState to "0", the same
 * steps LkmReviewDismissClick takes.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMReview;

public class LkmReviewResetClick implements View.OnClickListener {

    private final QuarotixLKMReview review;

    public LkmReviewResetClick(QuarotixLKMReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        review.popupWindow.dismiss();
        review.popupState = "0";
    }
}
