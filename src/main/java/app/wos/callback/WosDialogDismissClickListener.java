/*
 * Closes the unit pop-up on the create-WO screen and sets the activity's unit code back to "0".
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;

public class WosDialogDismissClickListener implements View.OnClickListener {
    private final WosCreateWOActivity activity;

    public WosDialogDismissClickListener(WosCreateWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popUnit.dismiss();
        activity.unitCode = "0";
    }
}
