/*
 * Writes each location update from the fused location API into the add screen's latitude and
 * longitude text fields.
 */
package app.norvirio.listener;

import android.location.Location;

import com.calnovik.onepama.indo.mcmt.activity.McmtTambahMTActivity;

import com.google.android.gms.location.LocationListener;

public class TambahLocationListener implements LocationListener {
    private final McmtTambahMTActivity activity;

    public TambahLocationListener(McmtTambahMTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The values use Java's default double-to-text form, with no rounding or fixed number of
        // decimals.
        activity.edt_lat.setText(String.valueOf(location.getLatitude()));
        activity.edt_long.setText(String.valueOf(location.getLongitude()));
    }
}
