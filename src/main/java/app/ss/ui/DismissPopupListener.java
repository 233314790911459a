/*
 * Closes the popup of a RegistrasiSSActivity on click. It reads activity.popupWindow at click
 * time, so it dismisses whichever popup was last stored there.
 */
package app.ss.ui;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;

public class DismissPopupListener implements View.OnClickListener {

    public final RegistrasiSSActivity activity;

    public DismissPopupListener(RegistrasiSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
