/*
 * Dismisses the form screen's upload dialog on click, without touching the soft keyboard, unlike
 * the listeners that close its popup.
 */
package app.renronia.callbacks;

import android.view.View;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;

public class FormPlanningDismissClickListener implements View.OnClickListener {

    final FormPlanningActivity activity;

    public FormPlanningDismissClickListener(FormPlanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadDialog.dismiss();
    }
}
