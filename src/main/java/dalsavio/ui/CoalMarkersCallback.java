/*
 * Handles the search response that CoalGpsTrackingFragment.loadSearchMarkers starts, replacing the
 * fragment's units list and its map markers with the matches. The caller supplies one canvas,
 * paint and bitmap. Each match's type icon and unit name are drawn into that bitmap in turn, and
 * the bitmap is passed as the marker's icon. When at least one unit comes back, the camera centres
 * on the first match at zoom 16, closer than the zoom 12 of the fragment's first full load.
 * Failures show the error through the fragment's dialog.
 */
package dalsavio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.kide.dashboard.model.ClsTbltGpstrackingCC;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class CoalMarkersCallback implements Callback<List<ClsTbltGpstrackingCC>> {
    public final CoalGpsTrackingFragment host;
    /**
     * Shared drawing surface: the canvas draws into bitmap, and that same bitmap becomes every
     * match's marker icon.
     */
    public final Canvas canvas;
    public final Paint paint;
    public final Bitmap bitmap;

    public CoalMarkersCallback(CoalGpsTrackingFragment host, Canvas canvas, Paint paint, Bitmap bitmap) {
        this.host = host;
        this.canvas = canvas;
        this.paint = paint;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(Call<List<ClsTbltGpstrackingCC>> call, Response<List<ClsTbltGpstrackingCC>> response) {
        try {
            // A response without a body keeps the previous units and markers.
            if (response.body() == null) {
                return;
            }
            // The fragment's list is refilled in place, so the fragment's timer and later requests
            // work on the search result.
            host.units.clear();
            host.units.addAll(response.body());
            if (host.units != null || !(host.units.toString()).equals("")) {
                // Removes all markers, including those from a full load, so only the matches
                // remain.
                host.googleMap.clear();
                for(int i = 0; i< host.units.size(); i++){
                    // The bitmap is wiped before each unit so the icons and names of earlier units
                    // don't overlap.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Bitmap icon = BitmapFactory.decodeResource(
                            host.getResources(),
                            host.getResources().getIdentifier(
                                    host.units.get(i).getTipe(), "drawable",
                                    host.getActivity().getPackageName()));
                    if (icon != null) {
                        canvas.drawBitmap(icon, 0, 0, paint);
                    }
                    // The unit name is drawn with its baseline at x 10, y 50, the same spot the
                    // fragment's full load uses.
                    canvas.drawText(host.units.get(i).getUnit(),10,50,paint);
                    com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                    // The marker goes at the unit's end coordinates.
                    markerOptions.position(new LatLng(host.units.get(i).getEnd_latitude(), host.units.get(i).getEnd_longitude()));
                    markerOptions.title(host.units.get(i).getUnit());
                    markerOptions.snippet(host.units.get(i).getDescription());
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
                    markerOptions.anchor(0.5f, 0.5f);
                    host.googleMap.addMarker(markerOptions);
                }

                // The camera only moves when there is a match, so get(0) is never called on an
                // empty list.
                if (!host.units.isEmpty()) {
                    LatLng sydney = new LatLng(host.units.get(0).getEnd_latitude(), host.units.get(0).getEnd_longitude());
                    host.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(sydney, 16));
                }
            }
        }
        catch (Exception e){
            // Any other error lands here and is shown as an info dialog.
            host.showDialogIfo(e.toString());
        }
    }

    @Override
    public void onFailure(Call<List<ClsTbltGpstrackingCC>> call, Throwable t) {
        // The dialog is only shown while the fragment is still attached to an activity.
        if (host.getActivity() != null)
            host.showDialogIfo(t.toString());
    }
}
