/*
 * Location listener for AbsenOnline that, on each fix, rejects mock locations, redraws the user's
 * position marker and decides whether the user is inside the attendance area. The marker is drawn
 * from the activity's markerView into a bitmap. Whether the user is inside is a great-circle
 * distance checked against radius when mapMode is 0, and a polygon test otherwise. The result goes
 * to isInside, and isOutside records that the absen button's blink has been started, so it starts
 * once per entry.
 */
package app.meeting.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.jiep.presensi_mobile.activity.AbsenOnline;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;

public class GeofenceLocationListener implements LocationListener {

    public final AbsenOnline online;

    public GeofenceLocationListener(AbsenOnline online) {this.online = online;}

    @Override
    public void onLocationChanged(Location location) {
        // While isSubmitted is false, each fix is checked; a mock fix sets it to true, and as long
        // as it stays true later fixes skip the check and the dialog.
        if (!online.isSubmitted) {
            online.getApplicationContext();
            online.isSubmitted = location.isFromMockProvider();
            if (online.isSubmitted) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(online, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage("Maaf anda menggunakan fake GPS !\n" +
                        "Mohon matikan fake GPS untuk menggunakan fitur ini");
                // The dialog cannot be cancelled, so Ok, which finishes the activity, is the only
                // way out.
                dialog.setCancelable(false);
                dialog.setPositiveButton("Ok", new FinishAbsenClickListener(online));
                dialog.show();
            }
        }
        // The previous fix's marker is removed before a new one is added, so only one position
        // marker shows.
        com.google.android.gms.maps.model.Marker circleOverlay = online.circleOverlay;
        if (circleOverlay != null) {
            circleOverlay.remove();
        }

        Log.d("AbsenGeofencing", ViewUtils.newBuilder("Location Change Lat Lng ")
                .append(location.getLatitude())
                .append(" ")
                .append(location.getLongitude())
                .toString());

        GoogleMap map = online.map;

        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();

        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));

        // marker pin design
        View markerView = online.markerView;

        // The first argument, used as the width, sets the image and lays out markerView. Java
        // evaluates arguments left to right, so that measuring happens before getMeasuredHeight is
        // read.
        Bitmap bitmap = Bitmap.createBitmap(
                ViewUtils.layoutView(markerView, 0, 0,
                        ViewUtils.setImageAndMeasure(online.markerImage,
                                com.calnovik.onepama.R.drawable.ic_problem, markerView, 0, 0)),
                markerView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);

        Drawable background = markerView.getBackground();
        // The background is painted first so the view's own content is drawn over it.
        if (background != null)
            background.draw(canvas);
        markerView.draw(canvas);
        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));

        // The marker is kept so the next fix can remove it.
        online.circleOverlay = map.addMarker(markerOptions);

        if (online.mapMode == 0) {
            LatLng center = online.center;
            double centerLat = center.latitude;
            double centerLng = center.longitude;
            // Degrees become radians through 57.29578 degrees per radian; the literal is a float
            // and is widened to double.
            double degreesPerRadian = 57.29578F;
            double lat1 = centerLat / degreesPerRadian;
            double lng1 = centerLng / degreesPerRadian;
            double lat2 = location.getLatitude() / degreesPerRadian;
            double lng2 = location.getLongitude() / degreesPerRadian;

            // These products, with sin(lat2)·sin(lat1) passed below, are the three terms of the
            // spherical law of cosines; their sum is the cosine of the central angle between the
            // two points.
            double cosTerm = Math.cos(lng2) * (Math.cos(lat2) * (Math.cos(lng1) * Math.cos(lat1)));
            double sinTerm = Math.sin(lng2) * (Math.cos(lat2) * (Math.sin(lng1) * Math.cos(lat1)));

            // distance in metres between the center and the current location
            String cc = String.format("%.0f",
                    ViewUtils.arcCosScaled(cosTerm, sinTerm, Math.sin(lat2) * Math.sin(lat1), 6.366E06));
            // %.0f rounds to whole metres, so 100.4 becomes 100.
            int showCaps = Integer.valueOf(cc);

            // The test is inclusive, so a distance equal to radius counts as inside.
            online.isInside = showCaps <= online.radius;
        } else {
            // Polygon mode tests the fix against polygonPoints, and the true flag makes the
            // polygon edges geodesic.
            online.isInside = com.google.maps.android.PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()),
                    online.polygonPoints, true);
        }

        Log.d("AbsenGeofencing", ViewUtils.newBuilder("Inside ").append(online.isInside).toString());

        // The blink starts only on the first inside fix after being outside. Leaving the area
        // clears the animation and resets the flag, so it can start again on re-entry.
        if (online.isInside) {
            if (!online.isOutside) {
                online.absenButton.startAnimation(online.blinkAnimation);
                online.isOutside = true;
            }
        } else {
            online.absenButton.setAnimation(null);
            online.isOutside = false;
        }
    }
}
