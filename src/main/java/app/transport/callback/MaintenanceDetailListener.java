package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.MaintenanceDetailActivity;

import app.transport.adapter.MaintenanceDetailAdapter;

/**
 * The maintenance screen's side of its rows: an upload item's photo is taken with the camera and shown
 * from the screen (its members were lost in decompilation; written from the adapter's row listeners).
 */
public class MaintenanceDetailListener implements MaintenanceDetailAdapter.MaintenanceCallback {

    public final MaintenanceDetailActivity maintenanceActivity;

    public MaintenanceDetailListener(MaintenanceDetailActivity maintenanceActivity) {
        this.maintenanceActivity = maintenanceActivity;
    }

    @Override
    public void takePhoto(int position) {
        maintenanceActivity.takePhoto(position);
    }

    @Override
    public void previewPhoto(int position) {
        maintenanceActivity.previewPhoto(position);
    }
}
