/*
 * Closes the FTWFollowupLRCSReview screen when the view this listener is attached to is clicked,
 * holding the activity only to call finish.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWFollowupLRCSReview;

public class FTWFollowupFinishListener implements View.OnClickListener {
    public final FTWFollowupLRCSReview activity;

    public FTWFollowupFinishListener(FTWFollowupLRCSReview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
