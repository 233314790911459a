/*
 * Closes ProfilesActivity when the SweetAlert dialog's button is pressed, ending the whole screen
 * rather than just the dialog.
 */
package app.callback;

import com.calnovik.tma.activity.ProfilesActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ProfilesCloseListener implements SweetAlertDialog.OnSweetClickListener {

    public final ProfilesActivity activity;

    public ProfilesCloseListener(ProfilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        activity.finish();

    }

}
