/*
 * Click listener for SafetyGradingReview. The constructor stores nothing, and onClick returns
 * without acting on the view.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SafetyGradingReview;

public class SafetyGradingReviewClickListener implements View.OnClickListener {

    public SafetyGradingReviewClickListener(SafetyGradingReview safetyGradingReview) {
    }

    @Override
    public void onClick(View view) {

    }
}
