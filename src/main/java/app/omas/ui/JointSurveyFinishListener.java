/*
 * Click listener that closes the InputPayloadJointSurvey activity it was built with, whatever view
 * it is attached to.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.InputPayloadJointSurvey;

public class JointSurveyFinishListener implements View.OnClickListener {
    public final InputPayloadJointSurvey activity;
    public JointSurveyFinishListener(InputPayloadJointSurvey inputPayloadJointSurvey) {
        this.activity = inputPayloadJointSurvey;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
