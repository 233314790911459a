/*
 * Click handler that calls BelnoTixAssignGL's static sendLampData with the activity passed to its
 * constructor, once for every tap on the view it is attached to.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

public class AssignClickListener implements View.OnClickListener {
    public final BelnoTixAssignGL belnoTixActivity;

    public AssignClickListener(BelnoTixAssignGL activity) {
        this.belnoTixActivity = activity;
    }

    @Override
    public void onClick(View v) {
        BelnoTixAssignGL.sendLampData(belnoTixActivity);
    }

}
