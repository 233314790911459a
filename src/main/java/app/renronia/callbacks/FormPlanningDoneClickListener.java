/*
 * Closes the form screen's popup when clicked. The soft keyboard is hidden first using the clicked
 * view's window token, so it does not stay visible after the popup closes.
 */
package app.renronia.callbacks;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;

public class FormPlanningDoneClickListener implements View.OnClickListener {
    final FormPlanningActivity activity;

    public FormPlanningDoneClickListener(FormPlanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        activity.popup.dismiss();
    }
}
