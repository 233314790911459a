package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.InputPayloadJointSurvey;

/**
 * Submits the joint survey payload of the held activity on click.
 */
public class JointSurveyClickListener implements View.OnClickListener {
    public final InputPayloadJointSurvey activity;

    public JointSurveyClickListener(InputPayloadJointSurvey survey) {
        activity = survey;
    }

    @Override
    public void onClick(View v) {
        InputPayloadJointSurvey.submitPayload(activity);
    }
}
