/*
 * Handles each location fix for the asset-out screen. When the fix comes from a mock provider it
 * shows a blocking dialog. It then redraws a single custom pin at the coordinates given to the
 * constructor and records whether the reported fix lies inside the activity's polygon. Finally it
 * moves the camera and fills the address field by reverse geocoding. Every result goes into public
 * fields of the activity, which act as shared state. The constructor strings must parse with
 * Double.parseDouble, or every fix throws partway through.
 */
package app.calvoto.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.location.LocationListener;
import com.google.maps.android.PolyUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ApvLocationUpdater implements LocationListener {

    /**
     * Fixed marker coordinates as decimal text, such as "-6.2" and "106.8". They do not follow
     * later fixes.
     */
    private final String latitude, longitude;
    private final CalvotoApvAssetOutActivity activity;

    public ApvLocationUpdater(
            final CalvotoApvAssetOutActivity activity, final String latitude, final String longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onLocationChanged(final Location location) {

        // A mock location blocks the screen with a dialog that closes the activity
        if(!this.activity.busy){
            this.activity.getApplicationContext();
            // Once a mock fix sets busy to true, the check above is skipped on later fixes, so the
            // dialog appears once. A real fix leaves busy false, so the next fix is checked again.
            this.activity.busy = location.isFromMockProvider();

            if(this.activity.busy){
                final LovelyStandardDialog dialog =new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);

                dialog.setTitle("Info");

                dialog.setMessage("Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini");

                // Because the dialog can't be cancelled, the Ok button and its listener are the
                // only way out.
                dialog.setCancelable(false);

                dialog.setPositiveButton("Ok", new AssetOutFinishListener(this.activity));
                dialog.show();
            }
        }

        // The previous pin is removed before a new one is added, so each fix leaves a single
        // marker from this listener.
        final Marker marker = this.activity.markerProvider;

        if (marker != null) {
            marker.remove();
        }

        // verCode gets the constructor pair joined by a comma, for example "-6.2,106.8", not the
        // coordinates of the fix.
        this.activity.verCode = this.latitude + "," + this.longitude;

        Log.d(CalvotoApvAssetOutActivity.class.getSimpleName(), "Location Change Lat Lng " + location.getLatitude() +
                " " + location.getLongitude());


        final GoogleMap googleMap = this.activity.googleMap;
        final MarkerOptions markerOptions = new MarkerOptions();

        // The pin is placed at the constructor coordinates. The reported fix is used only for the
        // log and the polygon test.
        markerOptions.position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));

        final View pin = this.activity.customMarkerView;
        final ImageView img = this.activity.imageView;
        img.setImageResource(R.drawable.ic_person);
        // Lay out the marker view at its natural size so it can be drawn into a bitmap
        pin.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pin.layout(0, 0, pin.getMeasuredWidth(), pin.getMeasuredHeight());

        // The bitmap takes the measured size, which must be above zero in both dimensions or
        // createBitmap throws.
        final Bitmap bitmap = Bitmap.createBitmap(pin.getMeasuredWidth(),
                pin.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        final Drawable backgroundDrawable = pin.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }

        // Drawing the laid-out view copies its current look, including the person icon set above,
        // into the marker bitmap.
        pin.draw(canvas);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // The new marker is stored so the next fix can remove it.
        this.activity.markerProvider =
                googleMap.addMarker(markerOptions);

        // flagReady is true only when the reported fix lies inside the latLngs polygon; the true
        // argument makes the edges geodesic.
        this.activity.flagReady = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()),
                this.activity.latLngs, true);

        this.activity.moveCamera(this.latitude, this.longitude);

        // latLng is rebuilt from the same constructor strings and then used as the point to
        // reverse-geocode.
        this.activity.latLng = new LatLng(Double.parseDouble(latitude),
                Double.parseDouble(longitude));

        final LatLng cameraPosition = this.activity.latLng;

        final Geocoder geocoder = new Geocoder(this.activity, Locale.getDefault());

        try {
            // Asks for at most one address, and only its first address line is shown.
            final List<Address> listAddress = geocoder.getFromLocation(cameraPosition.latitude,
                    cameraPosition.longitude, 1);

            if (listAddress != null && !listAddress.isEmpty()) {
                final String addr = listAddress.get(0).getAddressLine(0);
                this.activity.address.setText(addr);
            }
        } catch (final IOException e) {
            // On an I/O failure the trace is printed and the address field keeps its previous
            // text, as it also does for a null or empty result.
            e.printStackTrace();
        }

    }
}
