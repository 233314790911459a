/*
 * Click handler that passes its BelnoTixAssignMIO activity to that class's static saveAssign
 * method each time the view it is attached to is tapped.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;

public class MioAssignClickListener implements View.OnClickListener {
    public final BelnoTixAssignMIO belnoTixMioActivity;

    public MioAssignClickListener(BelnoTixAssignMIO activity) {
        this.belnoTixMioActivity = activity;
    }

    @Override
    public void onClick(View v) {
        BelnoTixAssignMIO.saveAssign(belnoTixMioActivity);
    }

}
