/*
 * Closes the CNM activity's shared popup window when clicked, reaching it through the stored
 * activity reference.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;

public class CnmCancelListener implements View.OnClickListener {

    public final BelneTraCnmActivity activity;

    public CnmCancelListener(BelneTraCnmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
