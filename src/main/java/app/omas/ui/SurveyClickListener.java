/*
 * Forwards a tap to the listener's toAdvanceSearch with the survey captured at construction, so
 * each instance is bound to one survey item.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsPayloadJointSurvey;

public class SurveyClickListener implements View.OnClickListener{

    public final PayloadJointSurveyAdapter.ItemActionListener holder;
    public final ClsPayloadJointSurvey survey;

    public SurveyClickListener(PayloadJointSurveyAdapter payloadJointSurveyAdapter, PayloadJointSurveyAdapter.ItemActionListener listener, ClsPayloadJointSurvey survey){
        this.holder = listener;
        this.survey = survey;
    }

    @Override
    public void onClick(View view){
        // A null listener makes this throw when the row is tapped.
        this.holder.toAdvanceSearch(survey);
    }
}
