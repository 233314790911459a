package app.shared.survey.listener;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnm;

/**
 * "Try Again" of the CNM feedback's failed-connection dialog: sends the feedback again.
 */
public class RetryClickListener implements View.OnClickListener {

    public final BelneTraFeedbackCnm activity;

    public RetryClickListener(BelneTraFeedbackCnm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitFeedback();
    }
}
