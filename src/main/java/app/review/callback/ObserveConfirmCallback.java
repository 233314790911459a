package app.review.callback;

import android.view.View;

import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGL;

/**
 * The confirmation's Yes: sends the observation header of the form.
 */
public class ObserveConfirmCallback implements View.OnClickListener {

    public final FormSafetyLeadershipGL form;

    public ObserveConfirmCallback(FormSafetyLeadershipGL form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        FormSafetyLeadershipGL.submitHeader(form);
    }
}
