/*
 * Map-ready callback for BelnoTixAssignGL. When fine or coarse location permission is granted, it
 * draws the activity's trackList and then loads the lamp markers from the server. Each track is
 * drawn by its type: a POLYLINE becomes a colored geodesic line with a hidden text-label marker at
 * its midpoint, a POLYGONE adds its start point to a local list, and any other type becomes a
 * short red stub. It then picks the unit to query from mode, requests the map points, and sets
 * listeners for info-window taps and map taps. The map-tap listener keeps one user-placed marker
 * in the activity's latLngList and markerIcon. Without either permission, only mMap is stored.
 */
package app.belnotix.callback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;
import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixMap;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BelnoTixMapReadyCallback implements OnMapReadyCallback {

    public final BelnoTixAssignGL belnoTixActivity;

    public BelnoTixMapReadyCallback(BelnoTixAssignGL activity) {
        this.belnoTixActivity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap is stored before the permission check, so the activity holds the map even when
        // nothing is drawn.
        belnoTixActivity.mMap = googleMap;
        // Either permission is enough. setMyLocationEnabled below needs one of them and throws a
        // SecurityException without it.
        if (ContextCompat.checkSelfPermission(belnoTixActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(belnoTixActivity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            MapsInitializer.initialize(belnoTixActivity.getApplicationContext());
            belnoTixActivity.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            belnoTixActivity.mMap.setMyLocationEnabled(true);
            belnoTixActivity.mMap.getUiSettings().setMyLocationButtonEnabled(true);
            // POLYGONE start points are gathered here, one per track, in trackList order.
            ArrayList<LatLng> nPoly = new ArrayList<>();

            for (int i = 0; i < belnoTixActivity.trackList.size(); i++) {
                // The coordinates are boxed Doubles that get unboxed in distanceBetween and
                // LatLng, so a null coordinate throws a NullPointerException and stops the loop.
                Double nLatStart = belnoTixActivity.trackList.get(i).getStartlat();
                Double nLonStart = belnoTixActivity.trackList.get(i).getStartlon();
                Double nLatEnd = belnoTixActivity.trackList.get(i).getEndlat();
                Double nLonEnd = belnoTixActivity.trackList.get(i).getEndlon();

                // Type and category are matched with equals, which is case sensitive, and a null
                // type throws.
                if (belnoTixActivity.trackList.get(i).getType().equals("POLYLINE")) {
                    // A POLYLINE is drawn in this fixed color, a ROAD one in a random opaque color.
                    int col = Color.parseColor("#2A3B6D");
                    if (belnoTixActivity.trackList.get(i).getCategory().equals("ROAD")) {
                        // Example: nextInt(0x1000000) gives a 24-bit RGB value from 0x000000 to
                        // 0xFFFFFF, and the OR sets full alpha, so 0x123456 becomes 0xFF123456.
                        // The color is new for each ROAD track and on each map load.
                        col = 0xFF000000 | (new Random()).nextInt(0xffffff + 1);
                    }
                    float[] results = new float[1];
                    Location.distanceBetween(nLatStart, nLonStart, nLatEnd, nLonEnd, results);
                    // Note the sign: dLon is end minus start, as in the usual midpoint formula.
                    double dLon = Math.toRadians(nLonEnd - nLonStart);

                    // convert coordinates to radians
                    double nLat1 = Math.toRadians(nLatStart);
                    double nLat2 = Math.toRadians(nLatEnd);
                    double nLon1 = Math.toRadians(nLonStart);

                    // find the mid point
                    double Bx = Math.cos(nLat2) * Math.cos(dLon);
                    double By = Math.cos(nLat2) * Math.sin(dLon);
                    double lat3 = Math.atan2(Math.sin(nLat1) + Math.sin(nLat2),
                            Math.sqrt((Math.cos(nLat1) + Bx) * (Math.cos(nLat1) + Bx) + By * By));
                    // lon3 can fall outside ±π near the antimeridian. LatLng wraps the longitude
                    // back into range when the marker position is built.
                    double lon3 = nLon1 + Math.atan2(By, Math.cos(nLat1) + Bx);

                    double nLatMid = Math.toDegrees(lat3);
                    double nLonMid = Math.toDegrees(lon3);

                    // text label for the track, placed at its mid point
                    GoogleMap nLabel = belnoTixActivity.mMap;
                    MarkerOptions nI = new MarkerOptions();
                    nI.position(new LatLng(nLatMid, nLonMid));
                    // Anchoring at (0.5, 0.5) centers the label bitmap on the midpoint, instead of
                    // hanging it above the point like a pin.
                    nI.anchor(0.5F, 0.5F);
                    nI.title(belnoTixActivity.trackList.get(i).getName());
                    String text = belnoTixActivity.trackList.get(i).getName();
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // The text size is 18 raw pixels and isn't scaled for screen density, so
                    // labels look smaller on dense screens.
                    paint.setTextSize(18);
                    paint.setColor(col);
                    paint.setTextAlign(Paint.Align.LEFT);
                    float baseline = -paint.ascent(); // ascent() is negative
                    // Example: text that measures 40.3 px gives (int)40.8 = 40, so adding 0.5 and
                    // then truncating rounds to the nearest pixel.
                    int width = Math.max(1, (int) (paint.measureText(text) + 0.5f)); // round
                    // Example: an ascent of -16.7 and a descent of 4.4 give a baseline of 16.7 and
                    // a height of (int)21.6 = 21.
                    int height = (int) (baseline + paint.descent() + 0.5f); // ascent() + descent()
                    // createBitmap throws if the width or height is 0, so the width is kept at
                    // least 1 for an empty track name.
                    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(image);
                    // Drawing at y = baseline puts the tops of the tallest glyphs at row 0 of the
                    // bitmap.
                    canvas.drawText(text, 0, baseline, paint);
                    nI.icon(BitmapDescriptorFactory.fromBitmap(image));
                    // The label is added hidden, so it shows only once something calls setVisible
                    // on its marker.
                    nI.visible(false);
                    nLabel.addMarker(nI);

                    GoogleMap g = belnoTixActivity.mMap;
                    PolylineOptions op = new PolylineOptions();
                    op.add(new LatLng(nLatStart, nLonStart), new LatLng(nLatEnd, nLonEnd));
                    // The width is in screen pixels. Geodesic drawing follows the great circle,
                    // which matches the midpoint computed above.
                    op.width(6);
                    op.geodesic(true);
                    op.color(col);
                    g.addPolyline(op);
                } else if (belnoTixActivity.trackList.get(i).getType().equals("POLYGONE")) {
                    nPoly.add(new LatLng(nLatStart, nLonStart));
                } else {
                    GoogleMap g = belnoTixActivity.mMap;
                    PolylineOptions op = new PolylineOptions();
                    // This stub runs from the start point to a point 0.00008 degrees north and
                    // east of it, short enough to read as a red dot.
                    op.add(new LatLng(nLatStart, nLonStart), new LatLng(nLatStart + 0.00008, nLonStart + 0.00008));
                    op.width(6);
                    op.geodesic(true);
                    op.color(Color.parseColor("#ff0000"));
                    g.addPolyline(op);
                }
            }

            // prefs is kept on the activity, and the token for both requests below is read from
            // it.
            belnoTixActivity.prefs = belnoTixActivity.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
            String nUnit = null;
            // The unit queried depends on mode: the district in review mode (which also loads the
            // lamp list), tlname in any other mode, and belnoTixCode when mode is null.
            if (belnoTixActivity.mode != null) {
                if (belnoTixActivity.mode.equals("towerlampreview")) {
                    nUnit = belnoTixActivity.district;
                    // In review mode two requests run at once: this list request, whose callback
                    // fills belnoTixText and lokasiText, and the map request below. Which one
                    // returns first isn't fixed, and that matters because the marker snippets copy
                    // lokasiText at the moment the map response arrives.
                    ApiContainer.createAuthService().getBelnoTixList(belnoTixActivity.prefs.getString("token", ""))
                            .enqueue(new BelnoTixListCallback(belnoTixActivity));
                } else {
                    nUnit = belnoTixActivity.tlname;
                }
            } else {
                nUnit = belnoTixActivity.belnoTixName;
            }

            // Mulai menambahkan marker
            String token = belnoTixActivity.prefs.getString("token", "");
            // This anonymous callback runs later on the main thread, after onMapReady has
            // returned, and it reads the activity's text views at that time.
            ApiContainer.createAuthService().GetBelnoTixMap(token, nUnit).enqueue(new Callback<List<ClsBelnoTixMap>>() {
                @Override
                public void onResponse(Call<List<ClsBelnoTixMap>> call, Response<List<ClsBelnoTixMap>> response) {
                    if (response.isSuccessful()) {
                        // If the body is null, tlMap.size() below throws a NullPointerException,
                        // which this callback doesn't catch.
                        List<ClsBelnoTixMap> tlMap = response.body();
                        ArrayList<String> listArea = new ArrayList<>();
                        if ("area.getUnit()".contains("WE")) {
                            belnoTixActivity.drawable = (BitmapDrawable) belnoTixActivity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                        } else {
                            belnoTixActivity.drawable = (BitmapDrawable) belnoTixActivity.getResources().getDrawable(R.drawable.ic_sbc_d_idl);
                        }
                        // The street_lamp bitmap assigned here is the icon given to every marker
                        // in the loop.
                        belnoTixActivity.drawable = (BitmapDrawable) belnoTixActivity.getResources().getDrawable(R.drawable.street_lamp);
                        Bitmap b = belnoTixActivity.drawable.getBitmap();

                        for (int i = 0; i < tlMap.size(); i++) {
                            GoogleMap m = belnoTixActivity.mMap;
                            MarkerOptions mMarker = new MarkerOptions();
                            mMarker.position(new LatLng(Double.valueOf(tlMap.get(i).getLat()),
                                    Double.valueOf(tlMap.get(i).getLon())));
                            // Anchoring at (1, 1) places the bottom-right corner of the icon on
                            // the point.
                            mMarker.anchor(1.0f, 1.0f);
                            // The snippet is built from the current texts of seven activity views,
                            // so all markers from one response share the same snippet. Only the
                            // title differs, and it comes from getTlname().
                            StringBuilder pTitle = new StringBuilder("Lokasi : ");
                            pTitle.append(belnoTixActivity.lokasiText.getText().toString()).append("\nSuhu : ");
                            pTitle.append(belnoTixActivity.suhuText.getText().toString()).append("\nLux : ");
                            pTitle.append(belnoTixActivity.luxText.getText().toString()).append("\nFuel : ");
                            pTitle.append(belnoTixActivity.fuelText.getText().toString()).append("\nMicro Status : ");
                            pTitle.append(belnoTixActivity.mikrostatusText.getText().toString()).append("\nHM : ");
                            pTitle.append(belnoTixActivity.hmText.getText().toString()).append("\nIgnition : ");
                            pTitle.append(belnoTixActivity.ignitionText.getText().toString());
                            mMarker.snippet(pTitle.toString());
                            mMarker.title(tlMap.get(i).getTlname());
                            // These markers are added hidden too, so only their camera moves take
                            // effect right away.
                            mMarker.visible(false);
                            mMarker.icon(BitmapDescriptorFactory.fromBitmap(belnoTixActivity.drawable.getBitmap()));
                            m.addMarker(mMarker);
                            // The camera jumps to each point in turn at zoom 14 and ends on the
                            // last one. An empty list leaves the camera where it was.
                            belnoTixActivity.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(tlMap.get(i).getLat()),
                                    Double.valueOf(tlMap.get(i).getLon())), 14f));
                        }

                        belnoTixActivity.mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                            // Custom window: bold centered title above a gray snippet
                            @Override
                            public View getInfoWindow(Marker marker) {

                                // A new layout is built each time a window opens. The map renders
                                // it as a static image, so its text views don't take taps.
                                LinearLayout info = new LinearLayout(belnoTixActivity);
                                info.setOrientation(LinearLayout.VERTICAL);

                                TextView title = new TextView(belnoTixActivity);
                                title.setTextColor(Color.BLACK);
                                title.setGravity(Gravity.CENTER);
                                title.setTypeface(null, Typeface.BOLD);
                                title.setText(marker.getTitle());

                                TextView snippet = new TextView(belnoTixActivity);
                                snippet.setTextColor(Color.GRAY);
                                snippet.setText(marker.getSnippet());

                                info.addView(title);
                                info.addView(snippet);

                                return info;
                            }

                            // Defines the contents of the InfoWindow
                            @Override
                            public View getInfoContents(Marker marker) {
                                // Because getInfoWindow always returns a view, the map never calls
                                // this method.
                                return null;

                            }
                        });


                    }
                }

                @Override
                public void onFailure(Call<List<ClsBelnoTixMap>> call, Throwable t) {
                    // A failed map request is only logged under the tag ERROR. No markers are
                    // added, and the user sees no message.
                    Log.e("ERROR", t.toString());
                }
            });

            // A tap on any info window passes the marker's title and snippet to the activity's
            // RedDialog, joined with no separator.
            googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    // Markers placed by tapping the map have no title or snippet, so a missing
                    // part is taken as empty.
                    String nData = (marker.getTitle() != null ? marker.getTitle() : "")
                            + (marker.getSnippet() != null ? marker.getSnippet() : "");
                    belnoTixActivity.RedDialog("Data Detail Not Found 2 " + nData);
                }
            });

            belnoTixActivity.mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    // latLngList holds at most one point. A tap when a point is already there
                    // removes the old marker and replaces the point; otherwise the first point is
                    // added. Either way the coordinates go to RedDialog, and the new marker is
                    // kept in markerIcon.
                    if (belnoTixActivity.latLngList.size() > 0) {
                        // markerIcon must be non-null whenever latLngList is not empty. This
                        // listener sets both together.
                        belnoTixActivity.markerIcon.remove();
                        belnoTixActivity.latLngList.clear();
                        belnoTixActivity.latLngList.add(point);
                        MarkerOptions markerOptions = new MarkerOptions().position(point);
                        // The coordinates are shown as raw doubles separated by a space, for
                        // example "1.5 103.25".
                        belnoTixActivity.RedDialog(point.latitude + " " + point.longitude);
                        belnoTixActivity.markerIcon = belnoTixActivity.mMap.addMarker(markerOptions);
                    } else {
                        belnoTixActivity.latLngList.add(point);
                        MarkerOptions markerOptions = new MarkerOptions().position(point);
                        belnoTixActivity.RedDialog(point.latitude + " " + point.longitude);
                        belnoTixActivity.markerIcon = belnoTixActivity.mMap.addMarker(markerOptions);
                    }
                }
            });


        }
    }
}
