/*
 * Finishes the SafetyGradingCreate activity on click. SafetyGradingCreateCallback uses it as the
 * positive button of the dialog it shows when a save succeeds.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SafetyGradingCreate;

public class DistrictClickListener implements View.OnClickListener {

    public final SafetyGradingCreate activity;

    public DistrictClickListener(SafetyGradingCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
