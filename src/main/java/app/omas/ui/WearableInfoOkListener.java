package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAWearableActionOmas;

/**
 * Ok of the info shown after a wearable registration was saved (WearableActionCallback; in no file, written from that
 * caller): the form is done and closes.
 */
public class WearableInfoOkListener implements View.OnClickListener {
    public final OPAWearableActionOmas activity;

    public WearableInfoOkListener(OPAWearableActionOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
