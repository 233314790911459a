/*
 * Closes the approve screen's popup on click. It first hides the soft keyboard using the clicked
 * view's window token, so the keyboard does not stay open after the popup is gone.
 */
package app.renronia.callbacks;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;

public class ApprovePlanDismissClickListener implements View.OnClickListener {
    final ApprovePlanActivity activity;

    public ApprovePlanDismissClickListener(ApprovePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        activity.popup.dismiss();
    }
}
