package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.MaintenanceDetailActivity;

import app.transport.adapter.MaintenanceDetailAdapter;

/**
 * Holds the maintenance activity for the adapter callback; it overrides no methods of its own.
 */
public class MaintenanceDetailListener implements MaintenanceDetailAdapter.MaintenanceCallback {

    public final MaintenanceDetailActivity maintenanceActivity;

    public MaintenanceDetailListener(MaintenanceDetailActivity maintenanceActivity) {
        this.maintenanceActivity = maintenanceActivity;
    }
}
