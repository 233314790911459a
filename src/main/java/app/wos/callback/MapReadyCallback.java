/*
 * Fills the work-order creation map once Google Maps hands over its map, and only if fine or
 * coarse location permission is granted. It first draws the activity's tracks from lsTracks. Each
 * POLYLINE track becomes a coloured segment with a text-bitmap name label at its midpoint, and
 * each other non-POLYGONE track becomes a short red mark. It then requests live unit positions
 * asynchronously and adds one icon marker per unit, with its distance from currentLatLng. It also
 * wires info-window and map-click handlers and centres the camera. All results are written into
 * shared activity fields: googleMap, prefs, progressDraw, arrLatLng and
 * fusedLocationProviderClient.
 */
package app.wos.callback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MapReadyCallback implements OnMapReadyCallback {
    public final WosCreateWOActivity activity;

    public MapReadyCallback(WosCreateWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first so the listeners and the network callback below can reach the map through
        // the activity, and so the activity has the map even when permission is missing.
        activity.googleMap = googleMap;
        // Without either permission nothing below runs. setMyLocationEnabled would throw a
        // SecurityException, so the map stays blank apart from being stored.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") ==
                PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            com.google.android.gms.maps.MapsInitializer.initialize(activity.getApplicationContext());
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);

            Double lat;
            Double lng;
            Double endlat;
            Double endlng;
            ArrayList<LatLng> polygonPoints = new ArrayList<>();
            for (int i = 0; i < activity.lsTracks.size(); i++) {
                lat = activity.lsTracks.get(i).getStartlat();
                lng = activity.lsTracks.get(i).getStartlon();
                endlat = activity.lsTracks.get(i).getEndlat();
                endlng = activity.lsTracks.get(i).getEndlon();
                // The track type string picks the branch. POLYLINE draws a segment, POLYGONE only
                // collects a point, and any other value gets a small red mark.
                if (activity.lsTracks.get(i).getType().equals("POLYLINE")) {
                    float width = 6.0f;
                    boolean isDraggable = true;
                    int color = Color.parseColor("#2A3B6D");
                    if (activity.lsTracks.get(i).getCategory().equals("ROAD")) {
                        // A ROAD track gets a random colour that is fully opaque: the top byte is
                        // forced to FF and the low 24 bits are random. For example, 0x123456
                        // becomes 0xFF123456. A new Random is created each time, so the colour
                        // changes whenever the map is rebuilt.
                        color = 0xFF000000 | new Random().nextInt(0x1000000);
                    }

                    float[] results = new float[1];
                    Location.distanceBetween(lat, lng, endlat, endlng, results);
                    // midpoint of the segment, where the name label is placed
                    double startLatRadian = Math.toRadians(lat);
                    double endLatRadian = Math.toRadians(endlat);
                    double startLngRadian = Math.toRadians(lng);
                    double delta = Math.toRadians(endlng - lng);
                    // Spherical midpoint of the start and end points. For start (0,0) and end
                    // (0,90), delta is π/2, so the latitude is atan2(0, √(1+1)) = 0. The longitude
                    // is 0 + atan2(1, 1) = π/4, which is 45°.
                    double centerLatRadian = Math.atan2(
                            Math.sin(startLatRadian) + Math.sin(endLatRadian),
                            Math.sqrt((Math.cos(startLatRadian) + Math.cos(endLatRadian) * Math.cos(delta)) *
                                    (Math.cos(startLatRadian) + Math.cos(endLatRadian) * Math.cos(delta))
                                    + (Math.cos(endLatRadian) * Math.sin(delta)) * (Math.cos(endLatRadian) * Math.sin(delta))));
                    double centerLngRadian = startLngRadian + Math.atan2(Math.cos(endLatRadian) * Math.sin(delta),
                            Math.cos(startLatRadian) + Math.cos(endLatRadian) * Math.cos(delta));
                    double centerLat = Math.toDegrees(centerLatRadian);
                    double centerLng = Math.toDegrees(centerLngRadian);

                    GoogleMap googleMap1 = activity.googleMap;
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(centerLat, centerLng));

                    // Centres the label bitmap on the midpoint rather than hanging it from its
                    // bottom edge.
                    markerOptions.anchor(0.5f, 0.5f);

                    markerOptions.title(activity.lsTracks.get(i).getName());

                    boolean isFlat = false;
                    String name = activity.lsTracks.get(i).getName();
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTextSize(18f);
                    // The label text uses the same colour as its segment, so a random ROAD colour
                    // is shared by the line and its name.
                    paint.setColor(color);
                    paint.setTextAlign(Paint.Align.LEFT);
                    // The bitmap height is ascent plus descent, so the text just fits; the width
                    // is at least 1, since Bitmap.createBitmap rejects a width of 0.
                    float baseline = -paint.ascent(); // ascent() is negative
                    int width1 = Math.max(1, (int) (paint.measureText(name) + 0.5f)); // round
                    // The +0.5 then truncation rounds to the nearest pixel. For example, 40.3
                    // becomes 40 and 40.6 becomes 41.
                    int height = (int) (baseline + paint.descent() + 0.5f);
                    Bitmap image = Bitmap.createBitmap(width1, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(image);
                    canvas.drawText(name, 0, baseline, paint);

                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(image));
                    markerOptions.flat(isFlat);
                    googleMap1.addMarker(markerOptions);


                    GoogleMap googleMap2 = activity.googleMap;
                    PolylineOptions polyline = new PolylineOptions();

                    polyline
                            .add(new LatLng(lat, lng), new LatLng(endlat, endlng));
                    polyline.width(width);
                    // A polyline is only reported to click listeners when it is clickable.
                    polyline.clickable(isDraggable);
                    polyline.color(color);
                    googleMap2.addPolyline(polyline);
                } else if (activity.lsTracks.get(i).getType().equals("POLYGONE")) {
                    // A POLYGONE track contributes only its start point to polygonPoints; no line
                    // or marker is added for it here.
                    polygonPoints.add(new LatLng(lat, lng));
                } else {
                    GoogleMap googleMap3 = activity.googleMap;
                    PolylineOptions m = new PolylineOptions();
                    // Draws a tiny diagonal red segment as a point mark. 0.00008° of latitude is
                    // roughly 9 m.
                    m.add(new LatLng(lat, lng), new LatLng(lat + 0.00008, lng + 0.00008));
                    m.width(6.0f);
                    m.clickable(true);
                    m.color(Color.parseColor("#ff0000"));
                    googleMap3.addPolyline(m);
                }
            }
            // The session token is read from these preferences, and an empty string is sent if it
            // is absent.
            activity.prefs = activity.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
            ApiContainer.createAuthService()
                    .WosGetUnitLocActual(activity.prefs.getString("token", ""), "MTBU")
                    .enqueue(new Callback<List<ClsWosUnitActLoc>>() {
                        @Override
                        public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                            // A failed request only logs; the map keeps its tracks and shows no
                            // unit markers.
                            Log.d("ERROR", String.valueOf(t.getMessage()));
                        }

                        @Override
                        public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                            if (response.isSuccessful()) {
                                List<ClsWosUnitActLoc> bodyList = response.body();
                                for (ClsWosUnitActLoc data : bodyList) {

                                    LatLng dataUnit = new LatLng(Double.valueOf(data.getPointlat()), Double.valueOf(data.getPointlon()));
                                    // Great-circle distance in metres from the activity's current
                                    // position to the unit.
                                    Double distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(activity.currentLatLng, dataUnit);
                                    DecimalFormat newFormat = new DecimalFormat("##");
                                    // The distance is first rounded to whole metres, then
                                    // converted to km. For 2310.4 m this gives "2310", then 2.31,
                                    // which shows as "2.31 km". For 820.6 m it gives 0.821 km,
                                    // which is not over 1, so it shows "821 m". Exactly 1000 m
                                    // also stays in metres.
                                    Double distanceToKm = Double.valueOf(newFormat.format(distance)) / 1000;
                                    String distanceText;
                                    if (distanceToKm > 1) {
                                        DecimalFormat secondFormat = new DecimalFormat("##.##");
                                        distanceText = secondFormat.format(distanceToKm) + " km";
                                    } else {
                                        DecimalFormat secondFormat = new DecimalFormat("##");
                                        distanceText = secondFormat.format(distance) + " m";
                                    }
                                    // The substring checks run in this order, so a unit name
                                    // holding both EX and DZ gets the EX/WE icon. Names matching
                                    // none of them get the idle icon.
                                    if (data.getUnit().toString().contains("EX") || data.getUnit().toString().contains("WE")) {
                                        // progressDraw is a shared activity field that is
                                        // overwritten for each unit; only its bitmap is used right
                                        // away.
                                        activity.progressDraw =
                                                (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                                    } else if (data.getUnit().toString().contains("DZ")) {
                                        activity.progressDraw =
                                                (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_act);
                                    } else if (data.getUnit().toString().contains("BM")) {
                                        activity.progressDraw =
                                                (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_b_act);
                                    } else {
                                        activity.progressDraw =
                                                (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_idl);
                                    }
                                    Bitmap unitIcon = activity.progressDraw.getBitmap();
                                    // The title carries the unit name and the snippet carries the
                                    // distance text, so both show in the marker's info window.
                                    activity.googleMap.addMarker(new MarkerOptions()
                                            .position(new LatLng(Double.valueOf(data.getPointlat()), Double.valueOf(data.getPointlon())))
                                            .title(data.getUnit().toString())
                                            .snippet(distanceText)
                                            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(unitIcon)));
                                }
                            }
                        }
                    });

            // Any marker's info-window tap, whether a track label or a unit, passes its title and
            // position text to RedDialog.
            googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    String linkPos = marker.getTitle().toString() + marker.getPosition().toString();
                    activity.RedDialog("Data Detail Not Found 2 " + linkPos);
                }
            });

            activity.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    // arrLatLng holds at most one tapped point. When a point already exists, its
                    // marker (kept in fusedLocationProviderClient) is removed and the list is
                    // cleared before the new point is added.
                    if (activity.arrLatLng.size() > 0) {
                        activity.fusedLocationProviderClient.remove();
                        activity.arrLatLng.clear();
                        activity.arrLatLng.add(point);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(point);
                        // The tapped coordinates are shown as "lat lng" through RedDialog in both
                        // branches.
                        activity.RedDialog(markerOptions.getPosition().latitude + " " + Double.toString(markerOptions.getPosition().longitude));
                        // The new marker is kept in this field so the next tap can remove it.
                        activity.fusedLocationProviderClient = activity.googleMap.addMarker(markerOptions);
                    } else {
                        activity.arrLatLng.add(point);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(point);
                        activity.RedDialog(markerOptions.getPosition().latitude + " " + Double.toString(markerOptions.getPosition().longitude));

                        activity.fusedLocationProviderClient = activity.googleMap.addMarker(markerOptions);
                    }
                }
            });

            // Centres on the current position at zoom 14. This runs right after the track drawing,
            // without waiting for the unit request.
            activity.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(activity.currentLatLng, 14.0F));
        }
    }
}
