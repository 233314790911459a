/*
 * Writes each location update from the fused location API into the checklist activity's latitude
 * and longitude inputs as plain decimal text.
 */
package app.norvirio.listener;

import android.location.Location;

import com.calnovik.onepama.indo.mcmt.activity.McmtChecklistActivity;

import com.google.android.gms.location.LocationListener;

public class ChecklistLocationListener implements LocationListener {
    private final McmtChecklistActivity activity;


    public ChecklistLocationListener(McmtChecklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // String.valueOf on a double gives Java's default decimal form, for example 1.5 or
        // 106.8456, with no fixed precision.
        activity.latitudeInput.setText(String.valueOf(location.getLatitude()));
        activity.longitudeInput.setText(String.valueOf(location.getLongitude()));
    }
}
