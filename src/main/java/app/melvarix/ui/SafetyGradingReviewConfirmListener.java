/*
 * Click listener that runs SafetyGradingReview.saveScore for the review screen it was built with,
 * and does nothing else with the tap or the clicked view.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SafetyGradingReview;

public class SafetyGradingReviewConfirmListener implements View.OnClickListener {

    public final SafetyGradingReview review;

    public SafetyGradingReviewConfirmListener(SafetyGradingReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        // The activity is passed explicitly because saveScore is static.
        SafetyGradingReview.saveScore(review);
    }
}
