/*
 * Click listener for a joint survey row; clicking it does nothing. It keeps the survey item
 * listener and the survey it is given in public fields, and it does not keep the adapter passed as
 * its first argument.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsPayloadJointSurvey;

public class SurveyRowNoOpListener implements View.OnClickListener
{
    public final PayloadSurveyAdapter.OnSurveyItemListener holder;
    public final ClsPayloadJointSurvey survey;

    public SurveyRowNoOpListener(PayloadSurveyAdapter psa,
                                PayloadSurveyAdapter.OnSurveyItemListener listener,
                                ClsPayloadJointSurvey survey)
    {
        this.holder = listener;
        this.survey = survey;
    }

    @Override
    public void onClick(View v)
    {
        // no action is taken for this item
    }
}
