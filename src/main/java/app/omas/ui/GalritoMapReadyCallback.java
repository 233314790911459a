/*
 * Fills a Google map for GalritoMobileOmas once the map is ready, and keeps its state in the
 * activity's fields. It first draws the cached track segments: labelled lines, short red point
 * marks, or collected polygon points. It then starts an asynchronous request for current unit
 * locations. Without waiting for it, the method adds the activity's own unit marker, registers
 * info-window and map-tap listeners and moves the camera. When the response arrives, each unit is
 * drawn as an icon marker whose snippet gives its distance from activity.position, and
 * activity.markers and activity.markerLabels gain one entry per unit.
 */
package app.omas.ui;

import retrofit2.Callback;
import retrofit2.Call;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;

import app.auth.account.ModuleLauncher;
import app.text.ViewUtils;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.omas.activity.GalritoMobileOmas;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsWosUnitActLocOmas;
import com.calnovik.onepama.omas.R;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Response;

public class GalritoMapReadyCallback implements OnMapReadyCallback {
   public final GalritoMobileOmas activity;

   public GalritoMapReadyCallback(GalritoMobileOmas activity) {
      this.activity = activity;
   }

   @Override
   public void onMapReady(GoogleMap googleMap) {
      // The map is stored first because the marker, polyline and camera calls below, and the
      // listeners that run later, all reach it through activity.map.
      activity.map = googleMap;
      MapsInitializer.initialize(activity.getApplicationContext());
      googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
      // Only the my-location layer needs fine or coarse permission; the tracks, markers and
      // listeners below are set up without it.
      if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
         googleMap.setMyLocationEnabled(true);
      }
      googleMap.getUiSettings().setZoomControlsEnabled(true);


      // This position is set before the request is enqueued, so the response callback can measure
      // every unit's distance from it; it is also the camera target at the end.
      activity.position = new LatLng(Double.valueOf(activity.latitude), Double.valueOf(activity.longitude));

      ArrayList<LatLng> latLngs = new ArrayList<>();

      // Each cached track entry is handled by its type string. The comparisons are exact and
      // case-sensitive, so a type such as "polyline" falls to the last branch and is drawn as a
      // red point mark.
      for (int i = 0; i < activity.trackCache.size(); i++) {
         Double startlat = activity.trackCache.get(i).getStartlat();
         Double startlon = activity.trackCache.get(i).getStartlon();

         Double endlat = activity.trackCache.get(i).getEndlat();
         Double endlon = activity.trackCache.get(i).getEndlon();

         if (activity.trackCache.get(i).getType().equals("POLYLINE")) {
            String color = "#2A3B6D";
            int intColor = Color.parseColor(color);
            if (activity.trackCache.get(i).getCategory().equals("ROAD")) {
               Random random = new Random();
               // OR-ing with 0xFF000000 forces full alpha over a random 24-bit RGB value, for
               // example 0x3A7F10 becomes 0xFF3A7F10. Each ROAD segment therefore gets its own
               // opaque colour, which changes every time the map is rebuilt.
               intColor = 0xFF000000 | random.nextInt(256 * 256 * 256);
            }

            float[] results = new float[1];
            Location.distanceBetween(startlat, startlon, endlat, endlon, results);


            // midpoint of the segment, used to place its label
            double dLng = Math.toRadians(endlon - startlon);
            double lat1 = Math.toRadians(startlat);
            double lat2 = Math.toRadians(endlat);
            double lon1 = Math.toRadians(startlon);

            // Bx and By are the terms of the standard great-circle midpoint formula. All angles
            // are in radians here.
            double bx = Math.cos(lat2) * Math.cos(dLng);
            double by = Math.cos(lat2) * Math.sin(dLng);
            double lat3 = ViewUtils.midpointLatitude(by, by, ViewUtils.computeScaledCos(lat1, bx, Math.cos(lat1) + bx), Math.sin(lat1) + Math.sin(lat2));
            double lng3 = ViewUtils.atan2Plus(lat1, bx, by, lon1);

            // The helper results are treated as radians and converted to degrees here, because
            // LatLng takes degrees.
            lng3 = Math.toDegrees(lng3);
            lat3 = Math.toDegrees(lat3);
            GoogleMap googleMap1 = activity.map;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(lat3, lng3));
            // Centring the anchor puts the middle of the label image on the segment's midpoint.
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.title(activity.trackCache.get(i).getName());

            String textt = activity.trackCache.get(i).getName();
            // The label text is drawn at size 18 in the segment's own colour, so a label matches
            // its line, random ROAD colours included.
            Paint textPaint = ViewUtils.createPaint(Paint.ANTI_ALIAS_FLAG, 18,
               intColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float baseline = -textPaint.ascent(); // ascent() is negative
            // The width is rounded up by adding 0.5 before truncation and kept at least 1, since
            // createBitmap rejects a zero width, as from an empty name.
            int width = Math.max(1, (int) (textPaint.measureText(textt) + 0.5f));
            // round
            int height = (int) ViewUtils.textBaseline(textPaint, baseline, 0.5f);
            // ARGB_8888 starts fully transparent, so only the drawn text shows over the map.
            Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            ViewUtils.drawTextOnBitmap(image, textt, 0f, baseline, textPaint);

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(image));
            markerOptions.draggable(false);
            googleMap1.addMarker(markerOptions);

            GoogleMap googleMap2 = activity.map;
            PolylineOptions polylineOptions = new PolylineOptions();
            // The segment runs only from start to end, so the end coordinates must be set for
            // POLYLINE entries. It is geodesic and 6 px wide.
            polylineOptions.add(new LatLng(startlat, startlon), new LatLng(endlat, endlon));
            polylineOptions.width(6f);
            polylineOptions.geodesic(true);
            polylineOptions.color(intColor);
            googleMap2.addPolyline(polylineOptions);

         } else if (activity.trackCache.get(i).getType().equals("POLYGONE")) {
            // For POLYGONE entries only the start point is collected into latLngs, in cache order.
            // Nothing is drawn for them in this loop.
            latLngs.add(new LatLng(startlat, startlon));


         } else {
            GoogleMap googleMap2 = activity.map;
            PolylineOptions polylineOptions = new PolylineOptions();
            // Types other than POLYLINE and POLYGONE become a tiny red segment from the start
            // point to a point 0.00008 degrees further in latitude and longitude. That is about 9
            // m of latitude, enough to show a mark where the entry starts.
            polylineOptions.add(new LatLng(startlat, startlon), new LatLng(startlat + 0.00008, startlon + 0.00008));
            polylineOptions.width(6f);
            polylineOptions.geodesic(true);
            polylineOptions.color(Color.parseColor("#ff0000"));
            googleMap2.addPolyline(polylineOptions);

         }
      }

      // The token comes from the private "opage" preferences. When none is stored, an empty string
      // is sent.
      activity.preferences = activity.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
      String token = activity.preferences.getString("token", "");
      Call<List<ClsWosUnitActLocOmas>> wosUnitLocCall = ServiceMtbu.getClientMtbu().WosGetUnitLocActual(token, "MTBU");

      // enqueue returns at once, and the rest of this method runs before any response. The
      // callbacks come back on the main thread, so they can add markers directly.
      wosUnitLocCall.enqueue(new Callback<List<ClsWosUnitActLocOmas>>() {
         @Override
         public void onFailure(Call<List<ClsWosUnitActLocOmas>> call, Throwable throwable) {
            // A failed request is only logged, and no unit markers are drawn.
            ViewUtils.logThrowable(throwable, "ERROR");
         }

         @Override
         public void onResponse(Call<List<ClsWosUnitActLocOmas>> call, Response<List<ClsWosUnitActLocOmas>> response) {
            // An unsuccessful response is ignored. On success the body is iterated directly, so it
            // must not be null.
            if (response.isSuccessful()) {
               for (ClsWosUnitActLocOmas data : response.body()) {
                  LatLng end = new LatLng(Double.valueOf(data.getPointlat()), Double.valueOf(data.getPointlon()));
                  Double distanceCalc = SphericalUtil.computeDistanceBetween(activity.position, end);
                  NumberFormat decimalFormat = new DecimalFormat("##");
                  // The "##" pattern rounds the distance to whole metres before it is reparsed.
                  // For example, 2345.6 m becomes "2346", then 2.346, which is more than 1 and
                  // shows as "2.35 km". 800.2 m gives 0.8 and shows as "800 m". Exactly 1000 m
                  // gives 1.0, which is not more than 1.00, so it shows as "1000 m".
                  Double PointD = Double.parseDouble(decimalFormat.format(distanceCalc));
                  String distance = "";
                  Double result = PointD / 1000;
                  if (result > 1.00) {
                     decimalFormat = new DecimalFormat("##.##");
                     distance = decimalFormat.format(result) + " km";
                  } else {
                     distance = decimalFormat.format(distanceCalc) + " m";
                  }
                  activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act_omas);
                  // The icon is chosen by substring of the unit code, and the tests run in order.
                  // A unit containing both "EX" and "DZ" gets the first icon, and a unit matching
                  // none gets the ic_sbc_d_idl_omas icon.
                  if (data.getUnit().toString().contains("EX") || data.getUnit().toString().contains("WE")) {
                     activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act_omas);
                  } else if (data.getUnit().toString().contains("DZ")) {
                     activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_act_omas);
                  } else if (data.getUnit().toString().contains("BM")) {
                     activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_b_act_omas);
                  } else {
                     activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_idl_omas);
                  }

                  Bitmap b = activity.bitmapDrawable.getBitmap();
                  // The icon is scaled to 100 by 100 pixels without filtering. The result is kept
                  // in activity.bitmap, which is overwritten for every unit.
                  activity.bitmap = Bitmap.createScaledBitmap(b, 100, 100, false);

                  Double lat = Double.valueOf(data.getPointlat());
                  Double longi = Double.valueOf(data.getPointlon());
                  String tagsr = data.getUnit().toString();
                  GalritoMobileOmas activityRef = activity;
                  com.google.android.gms.maps.GoogleMap googleMap = activity.map;
                  MarkerOptions markerOptions = new MarkerOptions();
                  markerOptions.position(new LatLng(lat, longi));
                  // Anchor (1, 1) places the icon's bottom-right corner on the unit's coordinates.
                  markerOptions.anchor(1f, 1f);
                  markerOptions.snippet(tagsr + " Jarak : " + distance);
                  markerOptions.title(data.getNowo());
                  markerOptions.draggable(false);
                  markerOptions.icon(BitmapDescriptorFactory.fromBitmap(activity.bitmap));
                  Marker message = googleMap.addMarker(markerOptions);
                  // activity.marker ends up as the last unit marker added. Every unit marker is
                  // also appended to activity.markers and mapped to the same fixed label.
                  activityRef.marker = message;
                  activity.markers.add(activity.marker);
                  activity.markerLabels.put(activity.marker, "tseat");

               }
            }
         }
      });

      // The activity's own unit is drawn right away with the same icon used for units containing
      // "EX" or "WE". Its title is selectedEgi and its snippet is selectedUnit.
      activity.bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act_omas);

      Bitmap bitmap = activity.bitmapDrawable.getBitmap();
      activity.bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);

      GalritoMobileOmas activityRef = activity;
      GoogleMap googleMap1 = activity.map;
      MarkerOptions markerOptions = new MarkerOptions();
      markerOptions.position(new LatLng(Double.valueOf(activity.latitude), Double.valueOf(activity.longitude)));
      markerOptions.anchor(1f, 1f);
      markerOptions.snippet(activity.selectedUnit);
      markerOptions.title(activity.selectedEgi);
      markerOptions.draggable(false);
      markerOptions.icon(BitmapDescriptorFactory.fromBitmap(activity.bitmap));
      Marker message = googleMap1.addMarker(markerOptions);
      // activity.marker holds this marker only until the response overwrites it with each unit
      // marker it adds.
      activityRef.marker = message;
      // A tap on any marker's info window, own or unit, launches the module named in the fixed
      // launch string. The marker itself is not passed along.
      googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
         @Override
         public void onInfoWindowClick(Marker marker) {
            new ModuleLauncher(activity, "module:general#com.calnovik.general.mtbu.woi.activity.WoiCreateWOActivity#header~Create WO#status~dh#site~MTBU#position~mish");
         }
      });

      googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
         @Override
         public void onMapClick(LatLng latLng) {
            MarkerOptions markerOptions1 = null;
            // When coordinates already holds entries, the previous selectedMarker is removed and
            // the list is cleared before the new marker is built. selectedMarker must therefore be
            // non-null whenever coordinates is non-empty.
            if (activity.coordinates.size() > 0) {
               activity.selectedMarker.remove();
               activity.coordinates.clear();
               markerOptions1 = ViewUtils.buildPolyline(activity.coordinates, latLng, latLng);
               // The dialog receives the built marker's position as "latitude longitude",
               // separated by one space.
               activity.RedDialog((markerOptions1.getPosition().latitude + " " + Double.toString(markerOptions1.getPosition().longitude)));
               activity.selectedMarker = activity.map.addMarker(markerOptions1);
            } else {
               markerOptions1 = ViewUtils.buildPolyline(activity.coordinates, latLng, latLng);
               activity.RedDialog((markerOptions1.getPosition().latitude + " " + Double.toString(markerOptions1.getPosition().longitude)));
               activity.selectedMarker = activity.map.addMarker(markerOptions1);
            }

         }
      });

      // A zoom of 50 is beyond the map's range, and the Maps API clamps it to the highest
      // available level.
      activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.position, 50f));
   }

}
