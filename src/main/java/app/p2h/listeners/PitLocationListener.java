/*
 * Copies each location update from the Play services location API into the pit screen's two
 * coordinate text fields.
 */
package app.p2h.listeners;

import android.location.Location;

import com.calnovik.general.mtbu.p2h.activity.P2hLerengPit;

import com.google.android.gms.location.LocationListener;

public class PitLocationListener implements LocationListener {

    public final P2hLerengPit pitActivity;

    public PitLocationListener(P2hLerengPit pitActivity) {
        this.pitActivity = pitActivity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Latitude goes into the easting field and longitude into the northing field, as
        // decimal-degree text produced by String.valueOf.
        pitActivity.eastingEdit.setText(String.valueOf(location.getLatitude()));
        pitActivity.northingEdit.setText(String.valueOf(location.getLongitude()));
    }

}
