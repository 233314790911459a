/*
 * Click listener that closes the MelvarixUploadSertifikat screen by calling finish() on the
 * activity given at construction.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadSertifikat;

public class SertifikatCloseListener implements View.OnClickListener {
    
    public final MelvarixUploadSertifikat activity;

    public SertifikatCloseListener(MelvarixUploadSertifikat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
