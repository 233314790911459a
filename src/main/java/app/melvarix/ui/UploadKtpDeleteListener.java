/*
 * On click, calls MelvarixUploadKTP.submitDocumentToAzure with the stored activity. The clicked
 * view is not used, and nothing else happens here.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadKTP;

public class UploadKtpDeleteListener implements View.OnClickListener {

    public final MelvarixUploadKTP activity;

    public UploadKtpDeleteListener(MelvarixUploadKTP activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MelvarixUploadKTP.submitDocumentToAzure(activity);
    }
}
