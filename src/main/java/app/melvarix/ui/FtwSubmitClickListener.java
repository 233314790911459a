/*
 * Click listener that ignores the clicked view and hands the stored MelvarixUploadFTW activity to
 * the activity class's static submitDocument method.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadFTW;

public class FtwSubmitClickListener implements View.OnClickListener {

    private final MelvarixUploadFTW activity;

    public FtwSubmitClickListener(MelvarixUploadFTW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MelvarixUploadFTW.submitDocument(activity);
    }
}
