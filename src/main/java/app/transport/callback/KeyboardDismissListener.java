/*
 * Hides the soft keyboard using the window token of the clicked view, passing 0 for no extra hide
 * flags, and then dismisses the reset popup on the monitoring detail screen. The keyboard is
 * hidden first, while the clicked view is still on screen.
 */
package app.transport.callback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.general.jiep.transport.activity.DetailListMonitoringActivity;

public class KeyboardDismissListener implements View.OnClickListener {

    public final DetailListMonitoringActivity detailActivity;

    public KeyboardDismissListener(DetailListMonitoringActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager)
                detailActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        detailActivity.resetPopup.dismiss();
    }
}
