/*
 * Click listener that closes the HrgaUploadTiketGS activity it holds; HrgaTiketUploadCallback
 * attaches it to the "Ok" button of its success dialog.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.HrgaUploadTiketGS;

public class HrgaFinishClickListener implements View.OnClickListener {

    private final HrgaUploadTiketGS activity;


    public HrgaFinishClickListener(HrgaUploadTiketGS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
