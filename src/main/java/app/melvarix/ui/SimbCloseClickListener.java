/*
 * Finishes the MelvarixUploadSIMB activity it was built with whenever the attached view is
 * clicked; no other state is kept.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadSIMB;

public class SimbCloseClickListener implements View.OnClickListener {
    private final MelvarixUploadSIMB activity;

    public SimbCloseClickListener(MelvarixUploadSIMB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
