/*
 * Handles each location fix for the asset-taking screen. When the fix comes from a mock provider,
 * it shows a dialog that only closes the activity. It writes the fix into the latitude and
 * longitude fields and replaces the map's single pin at the constructor coordinates. It records
 * whether the fix lies inside the activity's polygon, moves the camera and reverse-geocodes the
 * address into tvAlamat. All state lives in public fields of the activity. Both constructor
 * strings must parse as doubles, or every fix throws partway through.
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
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetTakingActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.location.LocationListener;
import com.google.maps.android.PolyUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class AssetTakingLocationListener implements LocationListener {

    /**
     * Fixed marker coordinates as decimal text, such as "-6.2" and "106.8". They are not updated
     * by later fixes.
     */
    private final String latitude, longitude;
    private final CalvotoAssetTakingActivity activity;

    public AssetTakingLocationListener(
            final CalvotoAssetTakingActivity calvotoAssetTakingActivity, final String latitude, final String longitude) {
        this.activity = calvotoAssetTakingActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onLocationChanged(final Location location) {

        // A mock location blocks the screen with a dialog that closes the activity
        if(!this.activity.initialized){
            this.activity.getApplicationContext();
            // A mock fix sets initialized to true, so later fixes skip this check and the dialog
            // is shown once. A real fix leaves it false, so the next fix is checked again.
            this.activity.initialized = location.isFromMockProvider();

            if(this.activity.initialized){
                final LovelyStandardDialog dialog =new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);

                dialog.setTitle("Info");

                dialog.setMessage("Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini");

                // Because the dialog can't be cancelled, Ok and its finish listener are the only
                // way out.
                dialog.setCancelable(false);

                dialog.setPositiveButton("Ok", new AssetTakingFinishClickListener(this.activity));
                dialog.show();
            }
        }

        final Marker locationApi = this.activity.marker;

        // The previous pin is removed first, so each fix leaves a single marker on the map.
        if (locationApi != null) {
            locationApi.remove();
        }

        final TextView latitudeField = this.activity.edtLati,
                longitudeField = this.activity.edtLongt;
        // The fields show the reported fix, while the marker below uses the constructor
        // coordinates, so the two can differ.
        latitudeField.setText(String.valueOf(location.getLatitude()));
        longitudeField.setText(String.valueOf(location.getLongitude()));

        Log.d(CalvotoAssetTakingActivity.class.getSimpleName(), "Location Change Lat Lng " + location.getLatitude() +
                " " + location.getLongitude());

        final GoogleMap map = this.activity.googleMap;
        final MarkerOptions markerOptions = new MarkerOptions();

        // The pin position comes from the constructor strings; for example "-6.2" and "106.8"
        // become the LatLng (-6.2, 106.8).
        markerOptions.position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));

        final View pin = this.activity.customMarkerView;
        final ImageView img = this.activity.imgPhotoProfile;
        img.setImageResource(R.drawable.ic_person);
        // Lay out the marker view at its natural size so it can be drawn into a bitmap
        pin.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pin.layout(0, 0, pin.getMeasuredWidth(), pin.getMeasuredHeight());

        // The bitmap takes the measured size; a zero width or height makes createBitmap throw.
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
        this.activity.marker =
                map.addMarker(markerOptions);

        // loaded is true only when the reported fix lies inside latLngList, tested with geodesic
        // edges because of the true argument.
        this.activity.loaded = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()),
                this.activity.latLngList, true);

        this.activity.moveCamera(this.latitude, this.longitude);

        // latLng is rebuilt from the constructor strings and then used as the geocoding point.
        this.activity.latLng = new LatLng(Double.parseDouble(latitude),
                Double.parseDouble(longitude));

        final LatLng cameraPosition = this.activity.latLng;

        final Geocoder geocoder = new Geocoder(this.activity, Locale.getDefault());

        try {
            // At most one address is requested, and only its first line is shown.
            final List<Address> listAddress = geocoder.getFromLocation(cameraPosition.latitude,
                    cameraPosition.longitude, 1);

            if (listAddress != null && !listAddress.isEmpty()) {
                final String addr = listAddress.get(0).getAddressLine(0);
                this.activity.tvAlamat.setText(addr);
            }
        } catch (final IOException e) {
            // On an I/O failure the trace is printed and tvAlamat keeps its previous text, as it
            // also does for a null or empty result.
            e.printStackTrace();
        }

    }
}
