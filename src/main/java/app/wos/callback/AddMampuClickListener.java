package app.wos.callback;

import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * WosDetailActivity's map (its setDataMaster asks for it only when the WO has a position, the extras latwo/lonwo),
 * written from that screen's fields: the map is kept as the screen's map, the WO's position as its latLng, a marker
 * titled with the WO's number is put there (the screen's originMarker, its title in markerTitles) and the camera moves
 * to it. A position that is no number leaves the map empty.
 */
public class AddMampuClickListener implements OnMapReadyCallback {
    public final WosDetailActivity activity;

    public AddMampuClickListener(WosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.map = googleMap;
        try {
            activity.latLng = new LatLng(Double.parseDouble(activity.latitude), Double.parseDouble(activity.longitude));
        } catch (NumberFormatException e) {
            return;
        }
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        activity.originMarker = googleMap.addMarker(new MarkerOptions().position(activity.latLng).title(activity.headerTitle));
        if (activity.originMarker != null) activity.markerTitles.put(activity.originMarker, activity.headerTitle);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.latLng, 15f));
    }
}
