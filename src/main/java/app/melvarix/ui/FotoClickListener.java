/*
 * Click listener that ignores the clicked view and hands its stored MelvarixUploadFotoProfile to
 * the static MelvarixUploadFotoProfile.submitProfileUpdate on every click.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadFotoProfile;

public class FotoClickListener implements View.OnClickListener {

    public final MelvarixUploadFotoProfile profile;

    public FotoClickListener(MelvarixUploadFotoProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        MelvarixUploadFotoProfile.submitProfileUpdate(profile);
    }
}
