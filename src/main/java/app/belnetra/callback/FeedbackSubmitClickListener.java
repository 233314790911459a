/*
 * Click handler that forwards a tap to the activity's submitFeedback; all submission logic stays
 * in the activity.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnm;

public class FeedbackSubmitClickListener implements View.OnClickListener{

    public final BelneTraFeedbackCnm activity;
    public FeedbackSubmitClickListener(BelneTraFeedbackCnm f) {
        activity = f;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback() ;
    }
}
