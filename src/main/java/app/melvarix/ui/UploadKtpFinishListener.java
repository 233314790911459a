/*
 * Finishes MelvarixUploadKTP on click. UploadKtpResultCallback sets it as the Ok button of its
 * non-cancelable success dialog.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadKTP;

public class UploadKtpFinishListener implements View.OnClickListener {

    public final MelvarixUploadKTP activity;

    public UploadKtpFinishListener(MelvarixUploadKTP activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
