/*
 * Click listener that calls loadReturnStatus on the ScanOmas screen; ScanSubmitCallback sets it as
 * its success dialog's Ok action.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ScanOmas;

public class ScanClickListener implements View.OnClickListener {

    public final ScanOmas activity;

    public ScanClickListener(ScanOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadReturnStatus();
    }

}
