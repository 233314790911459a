/*
 * Click listener that starts the save by calling the static FTWFollowupLRCSReview.saveLrcs with
 * the review activity it holds.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWFollowupLRCSReview;

public class FollowupReviewClickListener implements View.OnClickListener {
    public final FTWFollowupLRCSReview review;

    public FollowupReviewClickListener(FTWFollowupLRCSReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        FTWFollowupLRCSReview.saveLrcs(review);
    }
}
