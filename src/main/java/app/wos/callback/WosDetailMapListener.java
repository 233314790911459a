/*
 * Draws the read-only work-order detail map once Google Maps is ready. It stores the map as
 * helperMap and draws each track in trackList, with POLYLINE tracks shown as coloured, clickable
 * lines labelled at their midpoint. It places an azure default pin at the work order's
 * coordinates. It then requests current unit locations and adds a marker per unit showing its
 * distance from the work order. latWo and lonWo feed both activity.location, which the callback
 * measures from, and the work-order pin. A map click keeps one end marker, and an info-window
 * click shows the marker's title and position.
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
import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Map-ready callback bound to one WosDetailGLReadOnlyActivity; everything it builds is stored in
 * that activity's fields (helperMap, location, markerList, startMarker, endMarker and others).
 */
public class WosDetailMapListener implements OnMapReadyCallback {

    /**
     * The activity that supplies work-order coordinates, trackList and icon sizes, and receives
     * the map, markers and bitmaps.
     */
    public final WosDetailGLReadOnlyActivity activity;

    public WosDetailMapListener(WosDetailGLReadOnlyActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once the map is usable. helperMap is assigned first because the response callback and
     * map-click listener add markers through it, not through the googleMap parameter.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.helperMap = googleMap;

        com.google.android.gms.maps.MapsInitializer.initialize(activity.getApplicationContext());
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Only the my-location layer needs fine or coarse location; the tracks, markers and
        // listeners below are set up without it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        googleMap.getUiSettings().setZoomControlsEnabled(true);

        // The work-order point is the origin for unit distances and the camera target.
        activity.location = new LatLng(Double.valueOf(activity.latWo), Double.valueOf(activity.lonWo));

        List<LatLng> polygonePoint = new ArrayList<>();

        // Each track's type selects its drawing: POLYLINE as a labelled line, POLYGONE by adding
        // its start point to polygonePoint, any other type as a short red stub.
        for (int i = 0; i < activity.trackList.size(); i++) {

            Double lat = activity.trackList.get(i).getStartlat();
            Double lng = activity.trackList.get(i).getStartlon();

            Double endlat = activity.trackList.get(i).getEndlat();
            Double endlng = activity.trackList.get(i).getEndlon();

            if (activity.trackList.get(i).getType().equals("POLYLINE")) {
                int pathColor = Color.parseColor("#2A3B6D");
                // ROAD segments are coloured by OR-ing FF alpha onto a random 24-bit value, so
                // each is opaque but changes colour on every load; other polylines stay dark blue.
                if (activity.trackList.get(i).getCategory().equals("ROAD")) {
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
                // Spherical midpoint of start and end. Example: (0,0) to (0,90) gives dlon=π/2,
                // Bx=0 and By=1, so lat3=0 and lon3=atan2(1,1)=π/4, which is 45 degrees after
                // conversion.
                double lat3 = Math.atan2(Math.sin(lat1) + Math.sin(lat2), Math.sqrt((Math.cos(lat1) + Bx) * (Math.cos(lat1) + Bx) + By * By));
                double lon3 = lon1 + Math.atan2(By, Math.cos(lat1) + Bx);

                lat3 = Math.toDegrees(lat3);
                lon3 = Math.toDegrees(lon3);

                MarkerOptions tracksMarker = new MarkerOptions();
                tracksMarker.position(new LatLng(lat3, lon3));
                tracksMarker.anchor(0.5f, 0.5f);
                tracksMarker.title(activity.trackList.get(i).getName());
                String name = activity.trackList.get(i).getName();

                // The track name is rendered in the line's colour into a bitmap used as the marker
                // icon, centred on the midpoint by anchor 0.5,0.5, so the label reads as text on
                // the map.
                Paint paint = ViewUtils.createPaint(Paint.ANTI_ALIAS_FLAG, 18, pathColor);
                paint.setTextAlign(Paint.Align.LEFT);
                // Paint.ascent() is negative above the baseline, so it is negated before being
                // used as the draw y.
                float ascent = -paint.ascent();
                float strokeWidth = paint.measureText(name);
                float baseLineY = ViewUtils.textBaseline(paint, ascent, 0.5f);
                float textLeftMargin = 0.5f;
                // The bitmap width is the text width plus 0.5, truncated to int, and at least 1,
                // since createBitmap throws for width 0 (a name that measures under one pixel).
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (strokeWidth + textLeftMargin)), (int) baseLineY, Bitmap.Config.ARGB_8888);

                ViewUtils.drawTextOnBitmap(bitmap, name , 0.0f, ascent, paint);
                tracksMarker.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                tracksMarker.flat(false);
                googleMap.addMarker(tracksMarker);

                PolylineOptions polyline = new PolylineOptions();
                polyline.add(new LatLng(lat, lng), new LatLng(endlat, endlng));
                polyline.width(6.0f);
                // Track lines are made clickable, so they accept polyline taps.
                polyline.clickable(true);
                polyline.color(pathColor);
                googleMap.addPolyline(polyline);
            } else if (activity.trackList.get(i).getType().equals("POLYGONE")) {
                polygonePoint.add(new LatLng(lat, lng));
            } else {
                PolylineOptions polyline = new PolylineOptions();
                // Non-line tracks become a red segment from the start point to one 0.00008 degrees
                // further in latitude and longitude, so a single point still shows.
                polyline.add(new LatLng(lat, lng), new LatLng(lat + 0.00008, lng + 0.00008));
                polyline.width(6.0f);
                polyline.clickable(true);
                polyline.color(Color.parseColor("#ff0000"));
                googleMap.addPolyline(polyline);
            }
        }

        // The request token comes from the "opage" preferences, with an empty string sent when
        // none is stored.
        activity.prefs = activity.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Call<List<ClsWosUnitActLoc>> call = ApiContainer.createAuthService().WosGetUnitLocActual(activity.prefs.getString("token", ""), "MTBU");
        // The call is queued asynchronously; unit markers are added only when its response
        // arrives.
        call.enqueue(new Callback<List<ClsWosUnitActLoc>>() {
            // Non-2xx responses add nothing. Each unit in a successful body gets a marker titled
            // with getNowo() and a snippet of unit plus distance from the work order.
            @Override
            public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                if (response.isSuccessful()) {

                    Iterator iterator = response.body().iterator();
                    while (iterator.hasNext()) {
                        ClsWosUnitActLoc result = (ClsWosUnitActLoc) iterator.next();
                        LatLng loc = new LatLng(Double.valueOf(result.getPointlat()), Double.valueOf(result.getPointlon()));
                        Double distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(activity.location, loc);
                        // Distance is rounded to whole metres, then divided by 1000. Example:
                        // 3200.2 m gives "3200", 3.2 > 1, so "3.2 km"; 640.6 m gives 0.641 and
                        // "641 m". Exactly 1000 m is not over 1 and reads "1000 m".
                        DecimalFormat df = new DecimalFormat("##");
                        Double dis = Double.parseDouble(df.format(distance));
                        dis = dis / 1000;
                        String jarak;
                        if (dis > 1) {
                            jarak = new DecimalFormat("##.##").format(dis) + " km";
                        } else {
                            jarak = new DecimalFormat("##").format(distance) + " m";
                        }
                        // The first matching test wins: EX or WE gives ic_sbc_l_act, then DZ, then
                        // BM, and a unit matching none gets ic_sbc_d_idl, so bitmapDrawable is
                        // always set.
                        if (ViewUtils.unitContains(result,"EX") || ViewUtils.unitContains(result,"WE")) {
                            activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                        } else if (ViewUtils.unitContains(result,"DZ")) {
                            activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_act);
                        }  else if (ViewUtils.unitContains(result,"BM")) {
                            activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_b_act);
                        } else {
                            activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_idl);
                        }
                        Bitmap b = activity.bitmapDrawable.getBitmap();
                        // Width comes from activity.imageSize and height from activity.thumbSize,
                        // scaled without filtering; the result is held in the shared bitmap field,
                        // replaced for each unit.
                        activity.bitmap = Bitmap.createScaledBitmap(b, activity.imageSize, activity.thumbSize, false);
                        MarkerOptions unitMarker = new MarkerOptions();
                        unitMarker.position(new LatLng(Double.valueOf(result.getPointlat()), Double.valueOf(result.getPointlon())));
                        unitMarker.anchor(1f, 1f);
                        unitMarker.snippet(result.getUnit().toString() + " Jarak : " + jarak);
                        unitMarker.title(result.getNowo());
                        unitMarker.flat(false);
                        unitMarker.icon(BitmapDescriptorFactory.fromBitmap(activity.bitmap));
                        // startMarker is reassigned for every unit; each unit marker is also
                        // appended to markerList and mapped to "tseat" in markerNameMap.
                        activity.startMarker = activity.helperMap.addMarker(unitMarker);
                        activity.markerList.add(activity.startMarker);
                        activity.markerNameMap.put(activity.startMarker, "tseat");
                    }
                }
            }

            // Failures are only logged; tracks and the work-order pin stay on the map.
            @Override
            public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                ViewUtils.logThrowable(t, "ERROR");
            }
        });

        // Work-order pin at latWo/lonWo, titled with noWo and carrying area as snippet; hue 210 is
        // the library's azure default marker.
        MarkerOptions woMarker = new MarkerOptions();
        woMarker.position(new LatLng(Double.valueOf(activity.latWo), Double.valueOf(activity.lonWo)));
        woMarker.anchor(1f, 1f);
        woMarker.snippet(activity.area);
        woMarker.title(activity.noWo);
        woMarker.flat(false);
        woMarker.icon(BitmapDescriptorFactory.defaultMarker(210f));
        activity.startMarker = googleMap.addMarker(woMarker);


        // Any info-window tap opens RedDialog with the title (empty when null) followed by the
        // marker's position string.
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                activity.RedDialog("Data Detail Not Found 2 " + ((marker.getTitle() != null ? marker.getTitle() : "") + marker.getPosition().toString()));
            }
        });

        // Only one end marker is kept. When latLngs is non-empty, the old endMarker is removed and
        // latLngs cleared before a marker from ViewUtils.buildPolyline is added, which requires
        // endMarker to be set whenever latLngs holds anything. The new marker's coordinates are
        // then shown in RedDialog.
        activity.helperMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                MarkerOptions markerOptions;
                if (activity.latLngs.size() > 0) {
                    activity.endMarker.remove();
                    activity.latLngs.clear();
                    markerOptions = ViewUtils.buildPolyline(activity.latLngs, latLng, latLng);
                    activity.RedDialog(markerOptions.getPosition().latitude + " " + Double.toString(markerOptions.getPosition().longitude));
                    activity.endMarker = activity.helperMap.addMarker(markerOptions);
                } else {
                    markerOptions = ViewUtils.buildPolyline(activity.latLngs, latLng, latLng);
                    activity.RedDialog(markerOptions.getPosition().latitude + " " + Double.toString(markerOptions.getPosition().longitude));
                    activity.endMarker = activity.helperMap.addMarker(markerOptions);
                }
            }
        });
        // The camera opens at zoom 14 on the work-order point.
        activity.helperMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.location, 14f));
    }
}
