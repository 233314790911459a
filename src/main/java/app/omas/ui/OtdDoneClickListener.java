/*
 * Click listener that closes the OTD problem screen by calling finish on it; OtdSubmitCallback
 * sets it as its success dialog's Ok action.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAProblemOmasOTD;

public class OtdDoneClickListener implements View.OnClickListener {

    public final OPAProblemOmasOTD activity;

    public OtdDoneClickListener(OPAProblemOmasOTD activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
