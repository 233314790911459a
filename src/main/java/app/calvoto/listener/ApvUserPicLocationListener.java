/*
 * Copies the latitude and longitude of every location fix into the user PIC screen's two text
 * fields, with no mock check or map update.
 */
package app.calvoto.listener;

import android.location.Location;
import android.widget.TextView;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;

import com.google.android.gms.location.LocationListener;

public class ApvUserPicLocationListener implements LocationListener {

    private final CalvotoApvUserPIC userPic;

    public ApvUserPicLocationListener(final CalvotoApvUserPIC userPic) {
        this.userPic = userPic;
    }

    @Override
    public void onLocationChanged(final Location location) {

        final TextView latitudeField = this.userPic.latitudeEdit, longitudeField = this.userPic.longitudeEdit;
        // String.valueOf prints the whole double, so -6.2 becomes "-6.2".
        latitudeField.setText(String.valueOf(location.getLatitude()));
        longitudeField.setText(String.valueOf(location.getLongitude()));

    }
}
