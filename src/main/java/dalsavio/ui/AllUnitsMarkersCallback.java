/*
 * Turns the response of an asynchronous Retrofit request for tracked units into markers on the
 * host fragment's map. The host owns the unit list and the map. The caller supplies the canvas,
 * paint and bitmap, and they are reused for every unit: each unit's icon and number are drawn into
 * the one bitmap, which is then passed as that marker's icon before the next unit redraws it. On
 * success the list and the map are rebuilt and the camera jumps to the first unit. Request
 * failures and exceptions are shown through the host's info dialog.
 */
package dalsavio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioTblGpstrackingOb;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class AllUnitsMarkersCallback implements Callback<List<ClsDalsavioTblGpstrackingOb>> {

    public final TrackingMapFragment host;
    /**
     * Shared drawing surface: the canvas draws into bitmap, and that same bitmap becomes the icon
     * of every marker built in onResponse.
     */
    public final Canvas canvas;
    public final Paint paint;
    public final Bitmap bitmap;

    public AllUnitsMarkersCallback(TrackingMapFragment host, Canvas canvas, Paint paint, Bitmap bitmap) {
        this.host = host;
        this.canvas = canvas;
        this.paint = paint;
        this.bitmap = bitmap;
    }

    @Override
    public void onFailure(Call<List<ClsDalsavioTblGpstrackingOb>> call, Throwable t) {
        // Skips the dialog once the fragment is no longer attached to an activity.
        if (host.getActivity() != null)
            host.showDialogIfo(t.toString());
    }

    @Override
    public void onResponse(Call<List<ClsDalsavioTblGpstrackingOb>> call, Response<List<ClsDalsavioTblGpstrackingOb>> response) {
        try {
            // A response without a body, which Retrofit gives for unsuccessful statuses, leaves
            // the current list and markers as they are.
            if (response.body() == null) {
                return;
            }
            // The host's list is refilled in place, not replaced, so code holding a reference to
            // trackingList sees the new units.
            host.trackingList.clear();
            host.trackingList.addAll(response.body());
            if (host.trackingList != null || !(host.trackingList.toString()).equals("")) {
                // Every earlier marker is removed first, so repeated loads replace markers instead
                // of stacking duplicates.
                host.googleMap.clear();
                for(int i=0;i<host.trackingList.size();i++){
                    // Each unit's type names a drawable resource; the shared bitmap is cleared and
                    // redrawn for every unit, with its unit number as text on top.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Bitmap icon = BitmapFactory.decodeResource(
                            host.getResources(),host.getResources().getIdentifier( host.trackingList.get(i).getTipe(), "drawable", host.getActivity().getPackageName()));
                    // When the unit type matches no drawable, no icon is drawn and the marker
                    // shows only the unit number.
                    if (icon != null) {
                        canvas.drawBitmap(icon, 0, 0, paint);
                    }
                    // The unit number is drawn with its baseline at x 10, y 35 of the bitmap, on
                    // top of the type icon.
                    canvas.drawText(host.trackingList.get(i).getUnit_no(),10,35,paint);
                    com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                    markerOptions.position(new LatLng(host.trackingList.get(i).getLatitude(), host.trackingList.get(i).getLongitude()));
                    markerOptions.title(host.trackingList.get(i).getUnit_no());
                    markerOptions.snippet(host.trackingList.get(i).getKeterangan());
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
                    // An anchor of (0.5, 0.5) centres the icon on the unit's position instead of
                    // resting its bottom edge there.
                    markerOptions.anchor(0.5f, 0.5f);
                    host.googleMap.addMarker(markerOptions);
                }

                // The camera moves to the first unit at zoom 16, and only when at least one unit
                // came back, so get(0) is never called on an empty list.
                if (!host.trackingList.isEmpty()) {
                    LatLng sydney = new LatLng(host.trackingList.get(0).getLatitude(), host.trackingList.get(0).getLongitude());
                    host.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(sydney, 16));
                }

            }
        }
        catch (Exception e){
            // Markers added before the exception stay on the map; the exception text goes to the
            // info dialog.
            host.showDialogIfo(e.toString());
        }
    }
}
