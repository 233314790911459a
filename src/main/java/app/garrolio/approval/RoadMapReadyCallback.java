/*
 * Fills the LorvaRel map once Google Maps reports it ready, writing its results back into that
 * activity's public fields. It stores the map, stops early when neither fine nor coarse location
 * permission is granted, and then picks the camera target from the first stored center point. Each
 * track row is drawn by type: a POLYLINE becomes a coloured segment with a text label at its
 * midpoint, a POLYGONE adds its start point to a list, and any other type becomes a short red
 * stub. Tasks from the local task table get icon markers by woclass, and tapping a marker's info
 * window opens the matching task screen.
 */
package app.garrolio.approval;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;

import app.text.ViewUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.LorvaRel;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RoadMapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback  {

    /**
     * The activity whose map, marker lists, tracks and center points this callback reads and
     * fills; its tracks list must already be set when the map becomes ready.
     */
    public final LorvaRel lorvaRel;

    public RoadMapReadyCallback(LorvaRel lorvaRel) {
        this.lorvaRel = lorvaRel;
    }
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // The map is stored before the permission check, so LorvaRel holds it even when the method
        // returns early with nothing drawn.
        lorvaRel.map = googleMap;
        // Returns only when both fine and coarse location permissions are denied. Holding either
        // one is enough to go on, and setMyLocationEnabled below needs at least one.
        if (androidx.core.content.ContextCompat.checkSelfPermission(lorvaRel.getApplicationContext(), ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(lorvaRel.getApplicationContext(), ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        com.google.android.gms.maps.MapsInitializer.initialize(lorvaRel .getApplicationContext());
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        // The camera target comes from the first center point, whose position text is
        // "latitude,longitude"; for example "1.5,2.5" gives LatLng(1.5, 2.5). An empty list, a
        // missing comma or a non-numeric part throws, and the catch falls back to LorvaRel's
        // location and coordinates.
        try {
            String[] separated = lorvaRel.centerPoints.get(0).getPosition().split(",");
            double latitude = Double.parseDouble(separated[0]);
            double longitude = Double.parseDouble(separated[1]);
            lorvaRel.lastLocation = new LatLng(latitude, longitude);
            lorvaRel.label = lorvaRel.centerPoints.get(0).getPosition();
        } catch (Exception e) {
            lorvaRel.lastLocation = lorvaRel.location;
            lorvaRel.label = lorvaRel.coordinates;
        }

        List<LatLng> lokasi = new ArrayList<>();

        // Each track row holds a start and an end coordinate. How it is drawn depends on its type
        // string, which is compared case-sensitively.
        for (int i = 0; i < lorvaRel.tracks.size(); i++) {
            Double glatx = lorvaRel.tracks.get(i).getStartlat();
            Double glony = lorvaRel.tracks.get(i).getStartlon();
            Double lastlatx = lorvaRel.tracks.get(i).getEndlat();
            Double lastlony = lorvaRel.tracks.get(i).getEndlon();

            if (lorvaRel.tracks.get(i).getType().equals("POLYLINE")) {
                int color = Color.parseColor("#2A3B6D");
                // Non-ROAD polylines keep the fixed default colour. ROAD tracks get a random value
                // from 0 to 0xFFFFFF, padded to six hex digits (255 becomes #0000ff), so road
                // colours change on each map load.
                if (lorvaRel.tracks.get(i).getCategory().equals("ROAD")){
                    color =Color.parseColor(String.format("#%06x", new Random().nextInt(0x1000000)));
                }

                float[] distance = new float[1];
                Location.distanceBetween(glatx, glony, lastlatx, lastlony, distance);

                // Midpoint of the segment, where the road name label is placed
                double longDiff = Math.toRadians(lastlony - glony);
                double latitude1Rad = Math.toRadians(glatx);
                double latitude2Rad = Math.toRadians(lastlatx);
                double longitude1Rad = Math.toRadians(glony);

                // Great-circle midpoint: x and y place the end point relative to the start
                // meridian, and z is the sum of the sines of both latitudes. For a start of (0,0)
                // and an end of (0,90), x is 0, y is 1 and z is 0. That gives midLat = atan2(0,
                // sqrt(2)) = 0 and midLon = 0 + atan2(1, 1) = 45 degrees.
                double x = Math.cos(longDiff) * Math.cos(latitude2Rad);
                double y = Math.sin(longDiff) * Math.cos(latitude2Rad);
                double z = Math.sin(latitude2Rad) + Math.sin(latitude1Rad);

                double midLat = Math.atan2(z, Math.sqrt((Math.cos(latitude1Rad) + x) * (Math.cos(latitude1Rad) + x) + y * y));
                // midLon is an offset from the start longitude, added here in radians before the
                // conversion to degrees.
                double midLon = longitude1Rad + Math.atan2(y, Math.cos(latitude1Rad) + x);

                double midLatDeg = Math.toDegrees(midLat);
                double midLonDeg = Math.toDegrees(midLon);

                // The label marker is centred on the midpoint by the 0.5 anchor and titled with
                // the track name; its icon is the name itself, drawn in the track's colour.
                MarkerOptions labelOptions = new MarkerOptions();
                labelOptions.position(new LatLng(midLatDeg, midLonDeg));
                labelOptions.anchor(0.5F, 0.5F);
                labelOptions.title(lorvaRel.tracks.get(i).getName());
                String name = lorvaRel.tracks.get(i).getName();
                Paint paint = ViewUtils.createPaint(1, 18.0F, color);
                paint.setTextAlign(Paint.Align.LEFT);
                // ascent() is negative, so the baseline is a positive distance from the top, and
                // text drawn there fits inside the bitmap. The bitmap width is the text width
                // rounded to the nearest pixel, so 40.6 becomes 41.
                float baseline = -paint.ascent();
                // Width is at least one pixel, since Bitmap.createBitmap rejects zero width.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (paint.measureText(name) + 0.5F)),
                        (int) ViewUtils.textBaseline(paint, baseline, 0.5F), Bitmap.Config.ARGB_8888);
                ViewUtils.drawTextOnBitmap(bitmap, name, 0.0F, baseline, paint);
                labelOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
                labelOptions.flat(false);
                // roadOverlay keeps only the latest label, while roadMarkers collects every label
                // added.
                lorvaRel.roadOverlay = lorvaRel.map.addMarker(labelOptions);
                lorvaRel.roadMarkers.add(lorvaRel.roadOverlay);

                // A two-point geodesic segment from start to end, 6 pixels wide, in the same
                // colour as its label; overlay keeps only the last segment added.
                PolylineOptions lineOptions = new PolylineOptions();
                lineOptions.add(new LatLng(glatx, glony), new LatLng(lastlatx, lastlony));
                lineOptions.width(6.0F);
                lineOptions.geodesic(true);
                lineOptions.color(color);
                lorvaRel.overlay = lorvaRel.map.addPolyline(lineOptions);
            } else if (lorvaRel.tracks.get(i).getType().equals("POLYGONE")) {
                // POLYGONE rows contribute only their start point, which is collected in lokasi.
                lokasi.add(new LatLng(glatx, glony));
            } else {
                // Any other type becomes a short red stub from the start point, offset by 0.00008
                // degrees in both latitude and longitude. The end coordinates are not used, and no
                // reference to the stub is kept.
                PolylineOptions lineOptions = new PolylineOptions();
                lineOptions.add(new LatLng(glatx, glony), new LatLng(glatx + 0.00008, glony + 0.00008));
                lineOptions.width(6.0F);
                lineOptions.geodesic(true);
                lineOptions.color(Color.parseColor("#ff0000"));
                lorvaRel.map.addPolyline(lineOptions);
            }
        }

        // Tasks whose docstatus is 97, 98 or 100 are left off the map; all other tasks are read
        // from the local table.
        List<tbl_prm_task> tbtask = SugarRecord.findWithQuery(
                tbl_prm_task.class,
                "SELECT * FROM TBLPRMTASK WHERE docstatus not in (97, 98, 100)"
        );

        // A task gets a marker only when its woclass is 1, 2, 3 or 5, and each of these has its
        // own icon and marker list; a task with another woclass, such as 4, gets no marker. The
        // 1,1 anchor puts the icon's bottom-right corner on the task's position.
        for (int i = 0; i < tbtask.size(); i++) {
            Double glatx = tbtask.get(i).getLatitude();
            Double bglony = tbtask.get(i).getLongitude();
            String uom = tbtask.get(i).getDescription();
            if (tbtask.get(i).getWoclass() == 1) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(glatx, bglony));
                markerOptions.anchor(1.0F, 1.0F);
                markerOptions.snippet(uom);
                markerOptions.title(tbtask.get(i).getTitle());
                markerOptions.flat(false);
                markerOptions.icon(LorvaRel.getMarkerIcon(RoadMapReadyCallback.this.lorvaRel, lorvaRel.getApplicationContext(), R.drawable.ic_marker_construction));
                lorvaRel.constructionOverlay = RoadMapReadyCallback.this.lorvaRel.map.addMarker(markerOptions);
                lorvaRel.constructionMarkers.add(lorvaRel.constructionOverlay);
                // markerTitles maps each marker to its task title, and the info-window click below
                // uses it to find the task again.
                lorvaRel.markerTitles.put(lorvaRel.constructionOverlay, tbtask.get(i).title);
            } else if (tbtask.get(i).getWoclass() == 2) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(glatx, bglony));
                markerOptions.anchor(1.0F, 1.0F);
                markerOptions.snippet(uom);
                markerOptions.title(tbtask.get(i).getTitle());
                markerOptions.flat(false);
                markerOptions.icon(LorvaRel.getMarkerIcon(RoadMapReadyCallback.this.lorvaRel, lorvaRel.getApplicationContext(), com.calnovik.onepama.R.drawable.ic_marker_repair));
                lorvaRel.repairOverlay = RoadMapReadyCallback.this.lorvaRel.map.addMarker(markerOptions);
                lorvaRel.repairMarkers.add(lorvaRel.repairOverlay);
                lorvaRel.markerTitles.put(lorvaRel.repairOverlay, tbtask.get(i).title);
            } else if (tbtask.get(i).getWoclass() == 3) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(glatx, bglony));
                markerOptions.anchor(1.0F, 1.0F);
                markerOptions.snippet(uom);
                markerOptions.title(tbtask.get(i).getTitle());
                markerOptions.flat(false);
                markerOptions.icon(LorvaRel.getMarkerIcon(RoadMapReadyCallback.this.lorvaRel, lorvaRel.getApplicationContext(), R.drawable.ic_marker_maintenance));
                lorvaRel.maintenanceOverlay = RoadMapReadyCallback.this.lorvaRel.map.addMarker(markerOptions);
                lorvaRel.maintenanceMarkers.add(lorvaRel.maintenanceOverlay);
                lorvaRel.markerTitles.put(lorvaRel.maintenanceOverlay, tbtask.get(i).title);
            } else if (tbtask.get(i).getWoclass() == 5) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(glatx, bglony));
                markerOptions.anchor(1.0F, 1.0F);
                markerOptions.snippet(uom);
                markerOptions.title(tbtask.get(i).getTitle());
                markerOptions.flat(false);
                markerOptions.icon(LorvaRel.getMarkerIcon(RoadMapReadyCallback.this.lorvaRel, lorvaRel.getApplicationContext(), R.drawable.ic_marker_regrade));
                lorvaRel.regradeOverlay = RoadMapReadyCallback.this.lorvaRel.map.addMarker(markerOptions);
                lorvaRel.regradeMarkers.add(lorvaRel.regradeOverlay);
                lorvaRel.markerTitles.put(lorvaRel.regradeOverlay, tbtask.get(i).title);
            }
        }

        // One listener is registered for the whole map, so it also runs for road label markers.
        lorvaRel.map.setOnInfoWindowClickListener(new com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                // Looks the task up by title. A marker that is missing from markerTitles, such as
                // a road label, is looked up under the text "null", because String.valueOf turns a
                // null into that string.
                List<tbl_prm_task> tbtask = SugarRecord.findWithQuery(tbl_prm_task.class,
                        "SELECT * FROM TBLPRMTASK WHERE title=?",
                        String.valueOf(lorvaRel.markerTitles.get(marker)));

                // Exactly one match is needed: no match, or two tasks with the same title, both
                // end in the not-found dialog.
                if(tbtask.size() == 1) {
                    tbl_prm_task task = tbtask.get(0);
                    if (task.getTrans().equals("I") && task.getIssubmitted() == 2) {
                        Intent intent = new Intent(RoadMapReadyCallback.this.lorvaRel, CreateTaskPRM.class);
                        intent.putExtra("docid", task.getDocid());
                        intent.putExtra("action", 2);
                        RoadMapReadyCallback.this.lorvaRel.startActivity(intent);
                    } else {
                        Intent intent = new Intent(RoadMapReadyCallback.this.lorvaRel, ApprovalTaskPRM.class);
                        intent.putExtra("docid", task.getDocid());
                        RoadMapReadyCallback.this.lorvaRel.startActivity(intent);
                    }
                } else {
                    RoadMapReadyCallback.this.lorvaRel.RedDialog("Data Detail Not Found");
                }
            }
        });

        // The camera moves without animation to zoom 13 on the point chosen above, after all
        // overlays have been added.
        lorvaRel.map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(lorvaRel.lastLocation, 13.0F));
    }

}
