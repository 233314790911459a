/*
 * Click listener that closes the MelvarixUploadFTW activity it was built with; FtwUploadCallback
 * attaches it to its success dialog's "Ok" button.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadFTW;

public class FtwFinishClickListener implements View.OnClickListener {

    private final MelvarixUploadFTW activity;


    public FtwFinishClickListener(MelvarixUploadFTW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
