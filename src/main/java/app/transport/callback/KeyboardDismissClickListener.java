/*
 * Hides the soft keyboard and dismisses the monitoring screen's reset popup when the bound view is
 * clicked.
 */
package app.transport.callback;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.general.jiep.transport.activity.DetailListMonitoringActivity;

public class KeyboardDismissClickListener implements View.OnClickListener {

    private final DetailListMonitoringActivity activity;

    public KeyboardDismissClickListener(DetailListMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The clicked view's window token picks the window whose keyboard is hidden, and flag 0
        // adds no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        this.activity.resetPopup.dismiss();
    }
}
