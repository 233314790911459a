package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SafetyGradingReview;

/**
 * Ok action of the dialog after a score was saved: closes the review screen.
 */
public class SafetyGradingSuccessButtonListener implements View.OnClickListener {
    private final SafetyGradingReview activity;

    public SafetyGradingSuccessButtonListener(SafetyGradingReview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
