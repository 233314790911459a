package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;

/**
 * FormAssignOPA's agent popup: its close button dismisses the popup and marks it closed, so Back
 * leaves the form again.
 */
public class PopupCloseListener implements View.OnClickListener {
    private final FormAssignOPA activity;

    public PopupCloseListener(FormAssignOPA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.glPopup.dismiss();
        activity.popupOpenFlag = "0";
    }
}
