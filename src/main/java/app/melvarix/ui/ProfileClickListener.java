/*
 * Click listener that ignores the clicked view and passes its stored MelvarixMyProfile to the
 * static MelvarixMyProfile.saveProfile on every click.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixMyProfile;

public class ProfileClickListener implements View.OnClickListener {

    public final MelvarixMyProfile profile;

    public ProfileClickListener(MelvarixMyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        MelvarixMyProfile.saveProfile(profile);
    }
}
