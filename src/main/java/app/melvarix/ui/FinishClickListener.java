/*
 * Click listener that closes the MelvarixUploadFotoProfile it holds by calling finish();
 * FotoUploadCallback attaches it to its success dialog's Ok button.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadFotoProfile;

public class FinishClickListener implements View.OnClickListener {

    public final MelvarixUploadFotoProfile profile;

    public FinishClickListener(MelvarixUploadFotoProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.finish();
    }
}
