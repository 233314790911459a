package app.core.attendance.callback;

import com.calnovik.attendance_recording.activity.AttendanceRecording;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * The attendance map, once loaded after the profile (AttendanceRecording.loadMap): keeps it, shows the
 * user's own position where location is permitted, and draws the attendance area of the centre point.
 */
public class MapInitCallback implements OnMapReadyCallback {
    public final AttendanceRecording activity;

    public MapInitCallback(AttendanceRecording activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        activity.googleMap = map;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        try {
            map.setMyLocationEnabled(activity.locationPermitted);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        activity.applyCenterPoint();
    }
}
