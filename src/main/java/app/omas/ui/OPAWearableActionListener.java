/*
 * On each tap, runs the static OPAWearableActionOmas.saveDataWearable with the activity given at
 * construction.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAWearableActionOmas;

public class OPAWearableActionListener implements View.OnClickListener {
    public final OPAWearableActionOmas activity;

    public OPAWearableActionListener(OPAWearableActionOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OPAWearableActionOmas.saveDataWearable(activity);
    }
}
