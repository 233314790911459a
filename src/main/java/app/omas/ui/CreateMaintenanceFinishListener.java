/*
 * Click handler that closes the CreateMaintenanceOmas screen it was built with by calling finish()
 * on that activity when its view is tapped.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.CreateMaintenanceOmas;

public class CreateMaintenanceFinishListener implements View.OnClickListener {
    public final CreateMaintenanceOmas activity;

    public CreateMaintenanceFinishListener(CreateMaintenanceOmas omas) {
        activity = omas;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
