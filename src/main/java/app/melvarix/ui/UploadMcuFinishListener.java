/*
 * Finishes MelvarixUploadMCU on click. The stored activity is the only state, and the clicked view
 * is not used.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadMCU;

public class UploadMcuFinishListener implements View.OnClickListener {

    public final MelvarixUploadMCU activity;

    public UploadMcuFinishListener(MelvarixUploadMCU activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
