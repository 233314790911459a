/*
 * Draws the approval task's map once the map is ready. It stores the map on the activity, then,
 * only if a location permission is granted, turns on the location layer and zoom controls, draws
 * each entry of activity.tracks, adds a task marker chosen by getWoclass and centres the camera on
 * the task. It reads activity.task and activity.tracks, so both must be set before the map becomes
 * ready. It writes activity.googleMap and activity.latLng for the activity's other code. POLYLINE
 * tracks get a line plus a text label at their midpoint, and tracks of other types except POLYGONE
 * get a short stub line.
 */
package app.garrolio.approval;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;


import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ApprovalMapCallback implements OnMapReadyCallback {

    public final ApprovalTaskPRM activity;

    public ApprovalMapCallback(ApprovalTaskPRM activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before the permission check, so activity.googleMap is set even when nothing gets
        // drawn.
        activity.googleMap = googleMap;

        if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without fine or coarse location permission the map stays bare: no overlays, no
            // marker and no camera move, and activity.latLng is left unset. Either one of the two
            // permissions is enough to go on.
            return;
        }

        com.google.android.gms.maps.MapsInitializer.initialize(activity.getApplicationContext());

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // setMyLocationEnabled needs a location permission, which is why the check above must come
        // first.
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // The task position is used both for the task marker and for the final camera move.
        activity.latLng = new LatLng(activity.task.getLatitude(), activity.task.getLongitude());

        List<LatLng> latLngs = new ArrayList<>();
        // Each track is handled by its type string, compared exactly and case-sensitively; a null
        // type would throw here.
        for (int i = 0; i < activity.tracks.size(); i++) {
            double startLat = activity.tracks.get(i).getStartlat();
            double startLon = activity.tracks.get(i).getStartlon();
            double endLat = activity.tracks.get(i).getEndlat();
            double endLon = activity.tracks.get(i).getEndlon();
            if (activity.tracks.get(i).getType().equals("POLYLINE")) {
                int color = Color.parseColor("#2A3B6D");
                // Only ROAD polylines can change colour: the one whose name equals the task title
                // is drawn red, so the task's own road stands out, while all others keep the
                // default colour.
                if (activity.tracks.get(i).getCategory().equals("ROAD")) {
                    Random rnd = new Random();
                    rnd.nextInt(0x1000000);
                    if (activity.task.title.equals(activity.tracks.get(i).getName()))
                        color = Color.RED;
                }
                final float[] results = new float[1];
                Location.distanceBetween(startLat, startLon, endLat, endLon,
                        results);

                // Midpoint of the segment, where the name label is placed
                double diffLon = Math.toRadians(endLon - startLon);
                double lat1 = Math.toRadians(startLat);
                double lat2 = Math.toRadians(endLat);
                double lon1 = Math.toRadians(startLon);

                // Great-circle midpoint of start and end. For start (0,0) and end (0,2) it gives
                // about (0,1).
                double bx = Math.cos(lat2) * Math.cos(diffLon);
                double by = Math.sin(diffLon) * Math.cos(lat2);
                double lat = Math.atan2(Math.sin(lat1) + Math.sin(lat2), Math.sqrt((Math.cos(lat1) + bx) * (Math.cos(lat1) + bx) + by * by));
                double lon = lon1 + Math.atan2(by, Math.cos(lat1) + bx);

                lat = Math.toDegrees(lat);
                lon = Math.toDegrees(lon);

                MarkerOptions labelOptions = new MarkerOptions();
                labelOptions.position(new LatLng(lat, lon));
                // Centres the label bitmap on the computed midpoint.
                labelOptions.anchor(0.5f, 0.5f);
                labelOptions.title(activity.tracks.get(i).getName());
                String name = activity.tracks.get(i).getName();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(18f);
                paint.setColor(color);
                paint.setTextAlign(Paint.Align.LEFT);
                // ascent is negative, so baseline is the distance from the top of the text box
                // down to the baseline, and drawing at y = baseline puts the tallest glyphs at the
                // bitmap's top edge. For example, with ascent -17 and descent 4 the bitmap is
                // (int)(17 + 4 + 0.5) = 21 pixels high.
                float baseline = -paint.ascent();
                // Width and height are rounded to the nearest pixel. Width is at least one pixel,
                // since Bitmap.createBitmap rejects zero width.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (paint.measureText(name) + 0.5f)),
                        (int) (baseline + paint.descent() + 0.5f), Bitmap.Config.ARGB_8888);
                // The label uses the same paint colour as its line, so the task's road also gets a
                // red name.
                new Canvas(bitmap).drawText(name, 0f, baseline, paint);
                labelOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
                labelOptions.flat(false);
                activity.googleMap.addMarker(labelOptions);

                PolylineOptions polylineOptions = new PolylineOptions();
                // Only the start and end points are used, so each track is one straight segment;
                // geodesic makes it follow the Earth's curve.
                polylineOptions.add(new LatLng(startLat, startLon), new LatLng(endLat, endLon));
                polylineOptions.width(6f);
                polylineOptions.geodesic(true);
                polylineOptions.color(color);
                activity.googleMap.addPolyline(polylineOptions);

            } else if (activity.tracks.get(i).getType().equals("POLYGONE")) {
                latLngs.add(new LatLng(startLat, startLon));
            } else {
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.add(new LatLng(startLat, startLon), new LatLng(startLat + 0.00008, startLon + 0.00008));
                polylineOptions.width(6f);
                polylineOptions.geodesic(true);
                polylineOptions.color(Color.parseColor("#ff0000"));
                activity.googleMap.addPolyline(polylineOptions);
            }
        }

        String workData = activity.task.getDescription();
        // Only getWoclass values 1, 2, 3 and 5 add a task marker, each with its own drawable. Any
        // other value leaves the task without a marker, although the camera still moves to it.
        if (activity.task.getWoclass() == 1) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(activity.latLng);
            // Anchor (1,1) places the icon's bottom-right corner on the task position.
            markerOptions.anchor(1.0f, 1.0f);
            // The task description appears as the snippet under the title in the marker's info
            // window.
            markerOptions.snippet(workData);
            markerOptions.title(activity.task.getTitle());
            markerOptions.flat(false);
            markerOptions.icon(ApprovalTaskPRM.drawableToBitmapDescriptor(activity, activity.getApplicationContext(), R.drawable.ic_marker_construction));
            activity.googleMap.addMarker(markerOptions);
        } else if (activity.task.getWoclass() == 2) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(activity.latLng);
            markerOptions.anchor(1.0f, 1.0f);
            markerOptions.snippet(workData);
            markerOptions.title(activity.task.getTitle());
            markerOptions.flat(false);
            markerOptions.icon(ApprovalTaskPRM.drawableToBitmapDescriptor(activity, activity.getApplicationContext(), com.calnovik.onepama.R.drawable.ic_marker_repair));
            activity.googleMap.addMarker(markerOptions);
        } else if (activity.task.getWoclass() == 3) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(activity.latLng);
            markerOptions.anchor(1.0f, 1.0f);
            markerOptions.snippet(workData);
            markerOptions.title(activity.task.getTitle());
            markerOptions.flat(false);
            markerOptions.icon(ApprovalTaskPRM.drawableToBitmapDescriptor(activity, activity.getApplicationContext(), R.drawable.ic_marker_maintenance));
            activity.googleMap.addMarker(markerOptions);
        } else if (activity.task.getWoclass() == 5) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(activity.latLng);
            markerOptions.anchor(1.0f, 1.0f);
            markerOptions.snippet(workData);
            markerOptions.title(activity.task.getTitle());
            markerOptions.flat(false);
            markerOptions.icon(ApprovalTaskPRM.drawableToBitmapDescriptor(activity, activity.getApplicationContext(), R.drawable.ic_marker_regrade));
            activity.googleMap.addMarker(markerOptions);

        }

        // Runs whenever the permission check passed, whatever the tracks are, so the view starts
        // on the task at street-level zoom rather than on the tracks.
        activity.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(activity.latLng, 17f));
    }
}
