/*
 * Closes the DoMaintenanceOmas screen when the view this listener is attached to is clicked,
 * holding the activity only to call finish.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.DoMaintenanceOmas;

public class DoMaintenanceFinishListener implements View.OnClickListener {
    public final DoMaintenanceOmas activity;

    public DoMaintenanceFinishListener(DoMaintenanceOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
