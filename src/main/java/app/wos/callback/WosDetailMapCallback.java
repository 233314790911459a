/*
 * Draws the work-order detail map once Google Maps is ready, reading and writing public fields of
 * the hosting activity. onMapReady takes the activity's track segments, location and preferences,
 * stores the map, markers and bitmaps back on the activity, and adds lines, name labels and
 * markers. Unit positions come from an asynchronous request, and its response adds unit markers
 * only after onMapReady has returned, so they appear after the work-order marker and the camera
 * move. Info-window and map clicks go to the activity's RedDialog, and map clicks keep a single
 * end marker in activity.endMarker.
 */
package app.wos.callback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Marker;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Holds no state beyond the activity, which must already have latitude, longitude, trackList,
 * latLngList, markerList, markerMap and the thumbnail sizes set before the map becomes ready.
 */
public class WosDetailMapCallback implements OnMapReadyCallback {

    public final WosDetailGLActivity activity;

    public WosDetailMapCallback(WosDetailGLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first because later steps and the click listeners add shapes through
        // activity.googleMap rather than through the parameter.
        activity.googleMap = googleMap;

        // Initializing the Maps SDK makes BitmapDescriptorFactory usable for the icons built
        // below.
        com.google.android.gms.maps.MapsInitializer.initialize(activity.getApplicationContext());
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Only the my-location layer needs fine or coarse location; the shapes, markers and
        // listeners below are added without it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        // The work-order position is parsed once here, and both the unit-distance callback and the
        // final camera move read it from activity.latLng.
        activity.latLng = new LatLng(Double.valueOf(activity.latitude), Double.valueOf(activity.longitude));

        ArrayList<LatLng> latLngs = new ArrayList<>();
        // Each track item is drawn according to its type: POLYLINE gives a coloured line with a
        // name label, POLYGONE only records its start point in latLngs, and any other type gives a
        // short red mark. getType() must be non-null, or equals throws.
        for (int i = 0; i < activity.trackList.size(); i++) {
            Double startlat = activity.trackList.get(i).getStartlat();
            Double startlng = activity.trackList.get(i).getStartlon();
            Double endlat = activity.trackList.get(i).getEndlat();
            Double endlng = activity.trackList.get(i).getEndlon();

            int color;

            if (activity.trackList.get(i).getType().equals("POLYLINE")) {
                color = Color.parseColor("#2A3B6D");

                if (activity.trackList.get(i).getCategory().equals("ROAD")) {
                    Random random = new Random();
                    // ORs a random 24-bit RGB value with a full alpha byte so the colour is always
                    // opaque; for example, nextInt returning 0x123456 gives 0xFF123456. Each ROAD
                    // segment gets a new colour on every map load.
                    color = 0xFF000000 | random.nextInt(256 * 256 * 256);
                }

                LatLng startPoint = new LatLng(startlat, startlng);
                LatLng endPoint = new LatLng(endlat, endlng);

                float[] distance = new float[1];
                Location.distanceBetween(startlat, startlng, endlat, endlng, distance);

                // midpoint of the segment, where the name label is placed
                double longitude = Math.toRadians(endlng - startlng);
                double latitude1 = Math.toRadians(startlat);
                double latitude2 = Math.toRadians(endlat);
                double longitude1 = Math.toRadians(startlng);

                double x = Math.cos(latitude2) * Math.cos(longitude);
                double y = Math.cos(latitude2) * Math.sin(longitude);
                double z = Math.sin(latitude1) + Math.sin(latitude2);

                double latitudeCenter = ViewUtils.atan2Sqrt(y, y,
                        ViewUtils.computeScaledCos(latitude1, x,
                                Math.cos(latitude1) + x), z);

                double longitudeCenter = ViewUtils.atan2Plus(latitude1, x, y, longitude1);

                // The centre is computed in radians and converted back to degrees here, since
                // LatLng takes degrees.
                latitudeCenter = Math.toDegrees(latitudeCenter);
                longitudeCenter = Math.toDegrees(longitudeCenter);

                MarkerOptions markerOptions = new MarkerOptions();

                ViewUtils.addLatLng(latitudeCenter, longitudeCenter, markerOptions);

                // A centred anchor puts the middle of the label bitmap on the midpoint instead of
                // its bottom edge.
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.title(activity.trackList.get(i).getName());
                markerOptions.flat(false);

                // A null name becomes an empty label, so measureText and the bitmap size below
                // still work.
                String s = activity.trackList.get(i).getName() == null ? "" : activity.trackList.get(i).getName();
                Paint p = ViewUtils.createPaint(Paint.ANTI_ALIAS_FLAG, 18f, color);
                p.setTextAlign(Paint.Align.LEFT);
                // ascent() is negative, so its negation is the distance from the top of the bitmap
                // to the baseline; drawing at that y keeps ascenders inside the bitmap.
                float baseline = -p.ascent();
                // Width and height are rounded to the nearest pixel; an empty name is given a
                // width of one pixel, since createBitmap rejects a zero width.
                Bitmap bmp = Bitmap.createBitmap(Math.max(1, (int) (p.measureText(s) + 0.5f)), (int) (baseline + p.descent() + 0.5f), Bitmap.Config.ARGB_8888);
                ViewUtils.drawTextOnBitmap(bmp, s, 0, baseline, p);

                // The marker shows the name text itself, in the segment colour, instead of a pin.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp));

                activity.googleMap.addMarker(markerOptions);

                // The line uses the same colour as its label, so each label can be matched to its
                // segment.
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.add(startPoint, endPoint);
                polylineOptions.width(6f);
                polylineOptions.clickable(true);
                polylineOptions.color(color);

                activity.googleMap.addPolyline(polylineOptions);

            } else if(activity.trackList.get(i).getType().equals("POLYGONE")) {
                latLngs.add(new LatLng(startlat, startlng));
            } else {
                PolylineOptions polylineOptions = new PolylineOptions();
                // Draws a tiny diagonal from the start point to a point 0.00008 degrees further
                // north and east, so a single point shows as a short red mark; the end coordinates
                // are not used here.
                polylineOptions.add(new LatLng(startlat, startlng), new LatLng(startlat + 0.00008, startlng + 0.00008));
                polylineOptions.width(6f);
                polylineOptions.clickable(true);
                polylineOptions.color(Color.parseColor("#ff0000"));

                activity.googleMap.addPolyline(polylineOptions);
            }
        }

        // Preferences are read under the name opage and kept on the activity, and the token stored
        // in them authorises the unit-location request below.
        activity.prefs = activity.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // enqueue returns at once, and Retrofit on Android invokes the callback later on the main
        // thread.
        ApiContainer.createAuthService()
                .WosGetUnitLocActual(activity.prefs.getString("token", ""), "MTBU")
                .enqueue(new Callback<List<ClsWosUnitActLoc>>() {
                    @Override
                    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                        // Unsuccessful responses add no unit markers.
                        if (response.isSuccessful()) {
                            Iterator<ClsWosUnitActLoc> iterator = ViewUtils.iteratorOf(response.body());

                            while (iterator.hasNext())
                            {
                                ClsWosUnitActLoc item = iterator.next();

                                // Pointlat and pointlon go through Double.valueOf, so a
                                // non-numeric value throws inside the callback.
                                LatLng mLatLng = new LatLng(Double.valueOf(item.getPointlat()), Double.valueOf(item.getPointlon()));

                                LatLng jarak = mLatLng;
                                // Distance in metres from the work-order location to this unit,
                                // computed on a sphere.
                                Double Jarak = com.google.maps.android.SphericalUtil.computeDistanceBetween(activity.latLng, jarak);

                                DecimalFormat df = new DecimalFormat("##");
                                // The ## format rounds the metres to a whole number before the
                                // division by 1000; for example, 2400.4 m becomes 2400 and then
                                // 2.4. Only values above one kilometre are shown in km with up to
                                // two decimals (2.4 km). 1000 m or less is shown as whole metres,
                                // so 800.7 m gives 801 m.
                                Double MeterSbctokm = Double.parseDouble(df.format(Jarak));
                                MeterSbctokm = MeterSbctokm / 1000;
                                String value = "";
                                if (MeterSbctokm > 1)
                                {
                                    DecimalFormat df1 = new DecimalFormat("##.##");
                                    value = df1.format(MeterSbctokm) + " km";
                                }
                                else {
                                    DecimalFormat df1 = new DecimalFormat("##");
                                    value = df1.format(Jarak) + " m";
                                }

                                // The icon is picked by unit code, checked in this order: EX or
                                // WE, then DZ, then BM, otherwise the idle icon. The first match
                                // wins.
                                if (ViewUtils.unitContains(item, "EX") || ViewUtils.unitContains(item, "WE")) {
                                    activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                                } else if (ViewUtils.unitContains(item, "DZ")) {
                                    activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_act);
                                } else if (ViewUtils.unitContains(item, "BM")) {
                                    activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_b_act);
                                } else {
                                    activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_idl);
                                }

                                Bitmap b = activity.bitmapDrawable.getBitmap();
                                // Each unit icon is scaled to thumbSizeA by thumbSizeB without
                                // filtering, and activity.bitmap is replaced for every unit.
                                activity.bitmap = Bitmap.createScaledBitmap(b, activity.thumbSizeA, activity.thumbSizeB, false);

                                Double longitude = Double.valueOf(item.getPointlat());
                                Double longitude1 = Double.valueOf(item.getPointlon());
                                String UnitCode = item.getUnit().toString();

                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(new LatLng(longitude, longitude1));
                                // Anchor 1,1 puts the bottom-right corner of the icon on the unit
                                // position.
                                markerOptions.anchor(1.0f, 1.0f);
                                markerOptions.snippet(UnitCode + " Jarak : " + value);
                                markerOptions.title(item.getNowo());
                                markerOptions.flat(false);
                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(activity.bitmap));

                                // Each unit marker is also appended to markerList and mapped to
                                // the same fixed value in markerMap.
                                activity.startMarker = activity.googleMap.addMarker(markerOptions);

                                activity.markerList.add(activity.startMarker);
                                activity.markerMap.put(activity.startMarker, "tseat");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                        // Failures are only logged, and the map keeps the track shapes and the
                        // work-order marker.
                        ViewUtils.logThrowable(t, "ERROR");
                    }
                });

        // The work-order marker uses the activity coordinates, with area as its snippet, the
        // work-order number as its title and the default pin at hue 210.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(Double.valueOf(activity.latitude), Double.valueOf(activity.longitude)));
        markerOptions.anchor(1.0f, 1.0f);
        markerOptions.snippet(activity.area);
        markerOptions.title(activity.noWo);
        markerOptions.flat(false);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(210f));

        // Overwrites activity.startMarker, which each unit response also reassigns, so after loading it
        // points to whichever marker was added last.
        activity.startMarker = googleMap.addMarker(markerOptions);

        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Every marker's info window, whether work-order, unit or label, leads to the same
                // dialog, showing the marker's title followed by its position.
                String msg = marker.getTitle().toString() + marker.getPosition().toString();
                activity.RedDialog("Data Detail Not Found 2 " + msg);
            }
        });

        activity.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                MarkerOptions markerOptions = null;

                // A non-empty list means an earlier end marker exists, so it is removed and the
                // list is cleared first, which keeps one end marker on the map. This relies on
                // endMarker being set whenever latLngList holds points.
                if (activity.latLngList.size() > 0)
                {
                    activity.endMarker.remove();
                    activity.latLngList.clear();

                    // Both branches build the marker from the clicked point in the same way and
                    // show its coordinates in a dialog before adding it.
                    markerOptions = ViewUtils.buildPolyline(activity.latLngList, latLng, latLng);

                    activity.RedDialog(markerOptions.getPosition().latitude + " " + Double.toString(markerOptions.getPosition().longitude));

                    activity.endMarker = activity.googleMap.addMarker(markerOptions);
                } else {
                    markerOptions = ViewUtils.buildPolyline(activity.latLngList, latLng, latLng);

                    activity.RedDialog(markerOptions.getPosition().latitude + " " + Double.toString(markerOptions.getPosition().longitude));

                    activity.endMarker = activity.googleMap.addMarker(markerOptions);
                }
            }
        });

        // The camera starts centred on the work-order location at zoom 14, and this runs before
        // any unit response arrives.
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.latLng, 14.0f));
    }
}
