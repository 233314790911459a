package app.core.attendance.callback;

import com.calnovik.attendance_recording.activity.AttendanceRecording;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * The map asked for again by a location fix that came before it was ready: keeps it and draws the
 * centre point's area if none is drawn yet; the next fix puts the user's marker on it.
 */
public class MapReadyCallback implements OnMapReadyCallback {
    public final AttendanceRecording activity;

    public MapReadyCallback(AttendanceRecording activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        activity.googleMap = map;
        if (activity.polyline == null && activity.areaCircle == null) {
            activity.applyCenterPoint();
        }
    }
}
