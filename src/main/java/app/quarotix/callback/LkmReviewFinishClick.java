/*
 * Click listener that finishes the QuarotixLKMReview activity; LkmReviewSaveCallback attaches it
 * to the Ok button of its success dialog.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMReview;

public class LkmReviewFinishClick implements View.OnClickListener {

    private final QuarotixLKMReview review;

    public LkmReviewFinishClick(QuarotixLKMReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        review.finish();
    }
}
