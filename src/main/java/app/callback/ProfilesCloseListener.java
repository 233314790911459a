package app.callback;

import com.calnovik.tma.activity.ProfilesActivity;

import app.slider.dialog.ConfirmDialog;

/**
 * Confirm dialog handler that closes the profiles activity when clicked.
 */
public class ProfilesCloseListener implements ConfirmDialog.DialogClickListener {

    public final ProfilesActivity activity;

    public ProfilesCloseListener(ProfilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        activity.finish();

    }

}
