package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadSIMA;

/**
 * The "Yes" of the SIM A upload's confirmation: sends the uploaded file as the caller's SIM A document.
 */
public class UploadSimaClickListener implements View.OnClickListener {

    public final MelvarixUploadSIMA activity;

    public UploadSimaClickListener(MelvarixUploadSIMA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MelvarixUploadSIMA.submitDocument(activity);
    }
}
