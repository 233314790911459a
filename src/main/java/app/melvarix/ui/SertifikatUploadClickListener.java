/*
 * Click listener that forwards every tap to the static MelvarixUploadSertifikat.submitDocument,
 * passing the activity it was built with.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadSertifikat;

public class SertifikatUploadClickListener implements View.OnClickListener {
    
    public final MelvarixUploadSertifikat activity;

    public SertifikatUploadClickListener(MelvarixUploadSertifikat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MelvarixUploadSertifikat.submitDocument(activity);
    }
}
