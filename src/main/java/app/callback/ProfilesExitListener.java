/*
 * Closes ProfilesActivity when a button of a standard Android dialog is pressed; the button index
 * is ignored, so any button exits.
 */
package app.callback;

import android.content.DialogInterface;

import com.calnovik.tma.activity.ProfilesActivity;

public class ProfilesExitListener implements DialogInterface.OnClickListener {

    public final ProfilesActivity activity;

    public ProfilesExitListener(ProfilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();

    }
}
