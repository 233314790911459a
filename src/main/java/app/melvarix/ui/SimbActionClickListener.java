/*
 * Holds only the MelvarixUploadSIMB activity it was built with and keeps no other state between
 * clicks.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadSIMB;

/**
 * Click listener that passes the activity to MelvarixUploadSIMB.submitDocument.
 */
public class SimbActionClickListener implements View.OnClickListener {
    private final MelvarixUploadSIMB activity;

    public SimbActionClickListener(MelvarixUploadSIMB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MelvarixUploadSIMB.submitDocument(activity);
    }
}
