/*
 * Click handler that passes a press on the create-maintenance screen to
 * CreateMaintenanceOmas.submitMaintenance, together with the activity it was built with.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.CreateMaintenanceOmas;
import com.calnovik.omas.model.ClsMaintenanceOmas;

public class CreateMaintenanceClickListener implements View.OnClickListener {

    public final CreateMaintenanceOmas activity;

    public CreateMaintenanceClickListener(CreateMaintenanceOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ClsMaintenanceOmas();
        CreateMaintenanceOmas.submitMaintenance(this.activity);
    }
}
