/*
 * Dismisses the form screen's popup when clicked. Before that it hides the soft keyboard through
 * the clicked view's window token, so no keyboard is left over the screen.
 */
package app.renronia.callbacks;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;

public class FormPlanningCloseClickListener implements View.OnClickListener {
    final FormPlanningActivity activity;

    public FormPlanningCloseClickListener(FormPlanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        activity.popup.dismiss();
    }
}
