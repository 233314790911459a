/*
 * Redraws the unit markers on the map screen from a Retrofit list of unit positions. Any reply
 * first clears the old markers, but only a 2xx reply adds new ones, and a network failure leaves
 * the old markers in place. For each unit, a successful reply picks and scales an icon by unit
 * code, parses the coordinates, moves the camera on the first unit placed, adds a marker whose
 * snippet depends on the unit type, and installs an info window adapter. The activity's
 * bitmapDrawable, bitmap, latitude, longitude and position fields serve as per-unit scratch state
 * and end up holding the last unit's values.
 */
package app.omas.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.omas.activity.GalritoMobileOmas;
import com.calnovik.omas.model.ClsWosUnitDetailOmas;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitListMapCallback implements Callback<List<ClsWosUnitDetailOmas>> {

    public final GalritoMobileOmas mapActivity;

    public UnitListMapCallback(GalritoMobileOmas activity){
        this.mapActivity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitDetailOmas>> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetailOmas>> call, Response<List<ClsWosUnitDetailOmas>> response) {

        // Each old marker is removed from the map and the list is then emptied, so afterwards
        // markerList holds only markers from this reply.
        for (Marker marker : mapActivity.markerList) {
            marker.remove();
        }

        mapActivity.markerList.clear();

        // An exception for one unit skips only that unit; the remaining units still get markers.
        if (response.isSuccessful()) {
            try {
                // Holds 1 until the camera has moved, then 0. A unit that throws before the camera
                // step leaves it at 1, so the first unit that reaches that step moves the camera.
                Integer counter = 1;
                // A null body makes this loop throw, which the outer catch logs with no markers
                // added.
                for (ClsWosUnitDetailOmas param : response.body()) {
                    try {
                    // The first matching code wins: "EX07" takes ic_sbc_l_act_omas, and a code
                    // containing both "DZ" and "HD" takes the DZ icon. "DT" and "HD" share one
                    // drawable, and any other code gets ic_sbc_d_idl_omas. A null unit throws here
                    // and skips the unit.
                    if (param.getUnit().toString().contains("EX") || param.getUnit().toString().contains("WE")) {
                        // The cast requires each chosen drawable to be a BitmapDrawable; otherwise
                        // a ClassCastException skips the unit.
                        mapActivity.bitmapDrawable = (BitmapDrawable) mapActivity.getResources().getDrawable(R.drawable.ic_sbc_l_act_omas);
                    } else if (param.getUnit().toString().contains("DZ")) {
                        mapActivity.bitmapDrawable = (BitmapDrawable) mapActivity.getResources().getDrawable(R.drawable.ic_sbc_d_act_omas);
                    } else if (param.getUnit().toString().contains("BM")) {
                        mapActivity.bitmapDrawable = (BitmapDrawable) mapActivity.getResources().getDrawable(R.drawable.ic_sbc_b_act_omas);
                    }  else if (param.getUnit().toString().contains("DT")) {
                        mapActivity.bitmapDrawable = (BitmapDrawable) mapActivity.getResources().getDrawable(com.calnovik.onepama.R.drawable.unit_hd);
                    } else if (param.getUnit().toString().contains("HD")) {
                        mapActivity.bitmapDrawable = (BitmapDrawable) mapActivity.getResources().getDrawable(com.calnovik.onepama.R.drawable.unit_hd);
                    } else {
                        mapActivity.bitmapDrawable = (BitmapDrawable) mapActivity.getResources().getDrawable(R.drawable.ic_sbc_d_idl_omas);
                    }

                    Bitmap b = mapActivity.bitmapDrawable.getBitmap();
                    // Scaled to 100 by 100 pixels without filtering, whatever the screen density.
                    mapActivity.bitmap = Bitmap.createScaledBitmap(b, 100, 100, false);

                    mapActivity.latitude = param.getLatwo();
                    mapActivity.longitude = param.getLonwo();
                    // Coordinates come as strings; a non-numeric value throws and skips this unit.
                    mapActivity.position = new LatLng(Double.valueOf(mapActivity.latitude), Double.valueOf(mapActivity.longitude));

                    // only the first unit moves the camera
                    if (counter == 1) {
                        // A zoom of 50 is beyond the map's range, and the Maps SDK clamps it to
                        // the highest zoom the map supports.
                        mapActivity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapActivity.position, 50f));
                        counter = 0;
                    }

                    String label = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", param.getLast_update());

                    // Marker branches test codes in a different order from the icon choice. So a
                    // "WE" unit gets the ic_sbc_l_act_omas icon but the generic Egi snippet, and
                    // "BM" or "HD" units also fall to that generic snippet.
                    if (param.getUnit().contains("DT")) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Double.valueOf(mapActivity.latitude), Double.valueOf(mapActivity.longitude)));
                        // Anchor (1, 1) puts the icon's bottom-right corner on the coordinate.
                        markerOptions.anchor(1f, 1f);
                        // Each snippet joins its fields with "\n" so the info window view shows
                        // one field per line. The label is the last update reformatted to
                        // dd-MMM-yyyy HH:mm.
                        markerOptions.snippet("Lokasi : " + param.getDistrict() + " / " + param.getLokasi() + "\nFleet : " + param.getLoader() + "\nDisposal : " + param.getDisposal() + "\nOperator : " + param.getOpr_nrp() + " - " + param.getOpr_name() + "\nLast Update : " + label);
                        markerOptions.title(param.getUnit());
                        markerOptions.draggable(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapActivity.bitmap));
                        Marker marker = mapActivity.map.addMarker(markerOptions);
                        mapActivity.markerList.add(marker);
                    }else if (param.getUnit().contains("EX")) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Double.valueOf(mapActivity.latitude), Double.valueOf(mapActivity.longitude)));
                        markerOptions.anchor(1f, 1f);
                        markerOptions.snippet("Lokasi : " + param.getDistrict() + " / " + param.getLokasi() + "\nDisposal : " + param.getDisposal() + "\nOperator : " + param.getOpr_nrp() + " - " + param.getOpr_name() + "\nHauler : " + param.getHauler() + "\nLast Update : " + label);
                        markerOptions.title(param.getUnit());
                        markerOptions.draggable(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapActivity.bitmap));
                        Marker marker = mapActivity.map.addMarker(markerOptions);
                        mapActivity.markerList.add(marker);
                    } else if (param.getUnit().contains("GR") || param.getUnit().contains("DZ") || param.getUnit().contains("TF")) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Double.valueOf(mapActivity.latitude), Double.valueOf(mapActivity.longitude)));
                        markerOptions.anchor(1f, 1f);
                        markerOptions.snippet("Lokasi : " + param.getDistrict() + " / " + param.getLokasi() + "\nArea : " + param.getLokasi() + "\nOperator : " + param.getOpr_nrp() + " - " + param.getOpr_name() + "\nLast Update : " + label);
                        markerOptions.title(param.getUnit());
                        markerOptions.draggable(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapActivity.bitmap));
                        Marker marker = mapActivity.map.addMarker(markerOptions);
                        mapActivity.markerList.add(marker);
                    } else {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Double.valueOf(mapActivity.latitude), Double.valueOf(mapActivity.longitude)));
                        markerOptions.anchor(1f, 1f);
                        markerOptions.snippet("Egi : " + param.getEgi() +"\nLokasi : " + param.getLokasi() + "\nDisposal : " + param.getDisposal() + "\nUnit : " + param.getUnit());
                        markerOptions.title(param.getUnit());
                        markerOptions.draggable(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapActivity.bitmap));
                        Marker marker = mapActivity.map.addMarker(markerOptions);
                        mapActivity.markerList.add(marker);
                    }

                    // Installed again for every unit, each call replacing the previous adapter;
                    // all markers share whichever one is set last, and every copy behaves the
                    // same.
                    mapActivity.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoContents(final Marker marker) {

                            // A new view is built each time a window opens, from that marker's own
                            // title and snippet, so one adapter serves every marker.
                            LinearLayout info = new LinearLayout(mapActivity);
                            info.setOrientation(LinearLayout.VERTICAL);

                            TextView title = new TextView(mapActivity);
                            title.setTextColor(Color.BLACK);
                            title.setGravity(Gravity.CENTER);
                            title.setTypeface(null, Typeface.BOLD);
                            title.setText(marker.getTitle());

                            TextView snippet = new TextView(mapActivity);
                            snippet.setTextColor(Color.GRAY);
                            snippet.setText(marker.getSnippet());

                            info.addView(title);
                            info.addView(snippet);

                            return info;
                        }

                        @Override
                        public View getInfoWindow(Marker marker) {
                            return null;
                        }
                    });

                    } catch (Exception e) {
                        ViewUtils.logException(e, "error");
                    }
                }
            } catch (Exception e) {
                ViewUtils.logException(e, "error");
            }
        }
    }
}
