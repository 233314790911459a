/*
 * Draws a GalritoMobile map once Google Maps is ready. It stores the map on the activity and draws
 * each of the activity's tracks, with POLYLINE tracks shown as coloured lines carrying a text
 * label at their midpoint. It drops a marker at the activity's own coordinates. It then requests
 * current unit locations and, as the response arrives, adds one marker per unit with its distance
 * from those coordinates. activity.location is set before the request is sent because the callback
 * measures from it. A map click keeps a single end marker, and an info-window click shows the
 * marker's text in a dialog.
 */
package app.wos.callback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.wos.activity.GalritoMobile;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Map-ready callback bound to one GalritoMobile activity; every result is written into that
 * activity's fields (googleMap, location, markers, startMarker, endMarker and others) rather than
 * returned.
 */
public class GalritoMobileMapListener implements OnMapReadyCallback {

    /**
     * The activity whose coordinates and tracks are read and whose map, marker fields and
     * collections are updated here and by the listeners registered below.
     */
    public final GalritoMobile activity;

    public GalritoMobileMapListener(GalritoMobile activity) {
        this.activity = activity;
    }


    /**
     * Steps run in order. The map is stored first because the response callback and the map-click
     * listener reach it through activity.googleMap, and location is computed before the request
     * since unit distances are measured from it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
        com.google.android.gms.maps.MapsInitializer.initialize(activity.getApplicationContext());
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Only the my-location layer needs fine or coarse location; the tracks, markers and
        // listeners below are set up without it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        // Reference point for the distance in each unit snippet and the camera target at the end.
        activity.location = new LatLng(Double.valueOf(activity.latitude), Double.valueOf(activity.longitude));

        List<LatLng> polygonePoint = new ArrayList<>();

        // Each track is a start/end coordinate pair and its type picks the drawing: POLYLINE
        // becomes a labelled line, POLYGONE adds only its start point to polygonePoint, and any
        // other type becomes a short red stub.
        for (int i = 0; i < activity.tracks.size(); i++) {

            Double lat = activity.tracks.get(i).getStartlat();
            Double lng = activity.tracks.get(i).getStartlon();

            Double endlat = activity.tracks.get(i).getEndlat();
            Double endlng = activity.tracks.get(i).getEndlon();

            if (activity.tracks.get(i).getType().equals("POLYLINE")) {
                int pathColor = Color.parseColor("#2A3B6D");
                // ROAD segments get a fresh opaque random colour, because the alpha byte is forced
                // to FF and the low 24 bits come from nextInt(0x1000000). Each load can therefore
                // colour them differently, while other polylines keep the fixed dark blue.
                if (activity.tracks.get(i).getCategory().equals("ROAD")) {
                    Random rand = new Random();
                    pathColor = 0xFF000000 | rand.nextInt(0xffffff + 1);
                }

                float results[] = new float[1];
                Location.distanceBetween(lat, lng, endlat, endlng, results);

                double dlon = Math.toRadians(endlng - lng);
                //convert to radians
                double lat1 = Math.toRadians(lat);
                double lat2 = Math.toRadians(endlat);
                double lon1 = Math.toRadians(lng);

                // midpoint of the segment, where the name label is placed
                double Bx = Math.cos(lat2) * Math.cos(dlon);
                double By = Math.cos(lat2) * Math.sin(dlon);
                // Spherical midpoint of the segment. Example: start (0,0) and end (0,90) give
                // dlon=π/2, Bx=0 and By=1, so lat3=atan2(0,√2)=0 and lon3=atan2(1,1)=π/4, placing
                // the label at (0,45).
                double lat3 = Math.atan2(Math.sin(lat1) + Math.sin(lat2), Math.sqrt((Math.cos(lat1) + Bx) * (Math.cos(lat1) + Bx) + By * By));
                double lon3 = lon1 + Math.atan2(By, Math.cos(lat1) + Bx);

                lat3 = Math.toDegrees(lat3);
                lon3 = Math.toDegrees(lon3);

                MarkerOptions tracksMarker = new MarkerOptions();
                tracksMarker.position(new LatLng(lat3, lon3));
                tracksMarker.anchor(0.5f, 0.5f);
                tracksMarker.title(activity.tracks.get(i).getName());
                String name = activity.tracks.get(i).getName();

                // The name is drawn in the track colour into its own bitmap, which becomes the
                // marker icon, so the map shows text instead of a pin; anchor 0.5,0.5 centres it
                // on the midpoint.
                Paint paint = ViewUtils.createPaint(Paint.ANTI_ALIAS_FLAG, 18, pathColor);
                paint.setTextAlign(Paint.Align.LEFT);
                // Paint.ascent() is negative (a distance above the baseline), so it is negated and
                // the positive value is passed as the y for drawing the text.
                float ascent = -paint.ascent();
                float strokeWidth = paint.measureText(name);
                float baseLineY = ViewUtils.textBaseline(paint, ascent, 0.5f);
                float textLeftMargin = 0.5f;
                // The width is the text width plus 0.5, cast down to int, and at least 1, since
                // createBitmap throws for width 0 (a name that measures under one pixel).
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (strokeWidth + textLeftMargin)), (int) baseLineY, Bitmap.Config.ARGB_8888);

                ViewUtils.drawTextOnBitmap(bitmap, name , 0.0f, ascent, paint);
                tracksMarker.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                tracksMarker.draggable(false);
                googleMap.addMarker(tracksMarker);

                PolylineOptions polyline = new PolylineOptions();
                polyline.add(new LatLng(lat, lng), new LatLng(endlat, endlng));
                polyline.width(6.0f);
                polyline.geodesic(true);
                polyline.color(pathColor);
                googleMap.addPolyline(polyline);
            } else if (activity.tracks.get(i).getType().equals("POLYGONE")) {
                polygonePoint.add(new LatLng(lat, lng));
            } else {
                PolylineOptions polyline = new PolylineOptions();
                // Non-line tracks are drawn from the start point to a point 0.00008 degrees
                // further in both latitude and longitude, a red stub short enough to mark a single
                // spot.
                polyline.add(new LatLng(lat, lng), new LatLng(lat + 0.00008, lng + 0.00008));
                polyline.width(6.0f);
                polyline.geodesic(true);
                polyline.color(Color.parseColor("#ff0000"));
                googleMap.addPolyline(polyline);
            }
        }

        // The token stored in the "opage" preferences authenticates the unit-location request;
        // when none is stored an empty string is sent.
        activity.prefs = activity.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Call<List<ClsWosUnitActLoc>> call = ApiContainer.createAuthService().WosGetUnitLocActual(activity.prefs.getString("token", ""), "MTBU");
        // The request runs asynchronously, so unit markers appear whenever its response arrives
        // rather than during this method.
        call.enqueue(new Callback<List<ClsWosUnitActLoc>>() {
            // Responses outside the 2xx range are dropped without a message. On success each unit
            // becomes a marker at its point, titled with getNowo() and with the unit plus its
            // distance as snippet.
            @Override
            public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                if (response.isSuccessful()) {

                    Iterator iterator = response.body().iterator();
                    while (iterator.hasNext()) {
                        ClsWosUnitActLoc result = (ClsWosUnitActLoc) iterator.next();
                        LatLng loc = new LatLng(Double.valueOf(result.getPointlat()), Double.valueOf(result.getPointlon()));
                        Double distance = SphericalUtil.computeDistanceBetween(activity.location, loc);
                        // Distance is rounded to whole metres, parsed back and divided by 1000.
                        // Example: 2500.4 m gives "2500", 2.5 > 1, so "2.5 km"; 800.7 m gives
                        // 0.801 and "801 m". Exactly 1000 m is not over 1 and shows "1000 m".
                        DecimalFormat df = new DecimalFormat("##");
                        Double dis = Double.parseDouble(df.format(distance));
                        dis = dis / 1000;
                        String jarak;
                        if (dis > 1) {
                            jarak = new DecimalFormat("##.##").format(dis) + " km";
                        } else {
                            jarak = new DecimalFormat("##").format(distance) + " m";
                        }
                        // This first assignment is always replaced by one of the branches below.
                        // The first matching test wins, so a unit matching both EX and DZ keeps
                        // ic_sbc_l_act, and one matching none gets ic_sbc_d_idl.
                        activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                        if (ViewUtils.unitContains(result,"EX") || ViewUtils.unitContains(result,"WE")) {
                            activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                        } else if (ViewUtils.unitContains(result,"DZ")) {
                            activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_act);
                        }  else if (ViewUtils.unitContains(result,"BM")) {
                            activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_b_act);
                        } else {
                            activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_idl);
                        }
                        Bitmap b = activity.markerDrawable.getBitmap();
                        // Icons are scaled to 100x100 px without filtering; the result is kept in
                        // the shared markerBitmap field, which the next marker overwrites.
                        activity.markerBitmap = Bitmap.createScaledBitmap(b, 100, 100, false);
                        MarkerOptions unitMarker = new MarkerOptions();
                        unitMarker.position(new LatLng(Double.valueOf(result.getPointlat()), Double.valueOf(result.getPointlon())));
                        // Anchor (1,1) places the icon's bottom-right corner on the unit's point.
                        unitMarker.anchor(1f, 1f);
                        unitMarker.snippet(result.getUnit().toString() + " Jarak : " + jarak);
                        unitMarker.title(result.getNowo());
                        unitMarker.draggable(false);
                        unitMarker.icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap));
                        // startMarker is overwritten for every unit; each unit marker is also kept
                        // in markers and tagged "tseat" in markerEgiMap.
                        activity.startMarker = activity.googleMap.addMarker(unitMarker);
                        activity.markers.add(activity.startMarker);
                        activity.markerEgiMap.put(activity.startMarker, "tseat");
                    }
                }
            }

            // Transport failures are only logged, leaving the tracks and start marker on the map.
            @Override
            public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                ViewUtils.logThrowable(t, "ERROR");
            }
        });

        // Marker for the activity's own coordinates, always with ic_sbc_l_act scaled to 100x100,
        // titled with egiCode and carrying unitCode as snippet.
        activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
        Bitmap b = activity.markerDrawable.getBitmap();
        activity.markerBitmap = Bitmap.createScaledBitmap(b, 100, 100, false);
        MarkerOptions startOptions = new MarkerOptions();
        startOptions.position(new LatLng(Double.valueOf(activity.latitude), Double.valueOf(activity.longitude)));
        startOptions.anchor(1f, 1f);
        startOptions.snippet(activity.unitCode);
        startOptions.title(activity.egiCode);
        startOptions.draggable(false);
        startOptions.icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap));
        activity.startMarker = googleMap.addMarker(startOptions);


        // Tapping any info window opens RedDialog with the marker's title and snippet, each
        // replaced by an empty string when null.
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                activity.RedDialog("Data Detail Not Found 2 " + ((marker.getTitle() != null ? marker.getTitle() : "") + (marker.getSnippet() != null ? marker.getSnippet() : "")));
            }
        });

        activity.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            // Each click keeps one end marker. When positions is non-empty, the previous endMarker
            // is removed and positions cleared before a new marker from ViewUtils.buildPolyline is
            // added, which relies on endMarker being set whenever positions holds anything. Either
            // way the new marker's coordinates are shown in RedDialog.
            @Override
            public void onMapClick(LatLng latLng) {
                MarkerOptions markerOptions;
                if (activity.positions.size() > 0) {
                    activity.endMarker.remove();
                    activity.positions.clear();
                    markerOptions = ViewUtils.buildPolyline(activity.positions, latLng, latLng);
                    activity.RedDialog(markerOptions.getPosition().latitude + " " + Double.toString(markerOptions.getPosition().longitude));
                    activity.endMarker = activity.googleMap.addMarker(markerOptions);
                } else {
                    markerOptions = ViewUtils.buildPolyline(activity.positions, latLng, latLng);
                    activity.RedDialog(markerOptions.getPosition().latitude + " " + Double.toString(markerOptions.getPosition().longitude));
                    activity.endMarker = activity.googleMap.addMarker(markerOptions);
                }
            }
        });
        // Zoom 50 is above the map's range; the map clamps it to its maximum, so the camera opens
        // as close as it can on location.
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.location, 50f));
    }
}
