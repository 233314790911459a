/*
 * On each tap, dismisses the activity's glPopup and resets its pendingText field to the string
 * "0".
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCS;

public class FTWDismissListener implements View.OnClickListener {
    public final FTWAssignLRCS activity;

    public FTWDismissListener(FTWAssignLRCS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.glPopup.dismiss();
        activity.pendingText = "0";
    }
}
