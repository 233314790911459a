/*
 * Map-ready callback for CasDetailPelanggaran that stores the GoogleMap on the activity and
 * configures it. If location permission is already held, it starts location updates that feed
 * MapLocationCallback the activity's stored latitude and longitude. Without either permission it
 * only requests them with request code 103 and starts no updates here.
 */
package app.cas.callback;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.calnovik.onepama.indo.cas.activity.CasDetailPelanggaran;

import androidx.core.app.ActivityCompat;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class MapReadyCallback implements OnMapReadyCallback {

    public final CasDetailPelanggaran pelanggaran;

    public MapReadyCallback(CasDetailPelanggaran pelanggaran) {
        this.pelanggaran = pelanggaran;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        pelanggaran.locationClient = googleMap;
        com.google.android.gms.maps.MapsInitializer.initialize(pelanggaran);
        pelanggaran.locationClient.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        pelanggaran.locationClient.getUiSettings().setMyLocationButtonEnabled(false);
        pelanggaran.locationClient.getUiSettings().setZoomControlsEnabled(true);
        // The top padding of 320 pixels moves the map's controls and centre down by that amount.
        pelanggaran.locationClient.setPadding(0, 320, 0, 0);
        // Updates start when fine or coarse permission is granted; the request is made only when
        // both are missing.
        if (androidx.core.content.ContextCompat.checkSelfPermission(pelanggaran, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(pelanggaran, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(pelanggaran,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                    103);
        } else {
            // latitude and longitude are strings on the activity and must parse as numbers; a null
            // or non-numeric value throws here, before any updates start.
            double actualLat = Double.parseDouble(pelanggaran.latitude);
            double actualLang = Double.parseDouble(pelanggaran.longitude);
            try {
                pelanggaran.settingsClient.requestLocationUpdates(pelanggaran.locationRequest,
                        new MapLocationCallback(pelanggaran, actualLat, actualLang), Looper.myLooper());
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
