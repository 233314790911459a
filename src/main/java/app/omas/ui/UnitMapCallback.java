/*
 * Places one unit's location on the activity's map from a unit-detail response. The unit name
 * picks a marker icon, which is scaled and stored on the activity together with the coordinates;
 * markers are then added, a custom info window is installed and the camera is moved to the unit.
 * Names containing DT get a snippet with district, fleet, operator and last update, while all
 * others get egi, location, disposal and unit. All state is written to fields of the activity, so
 * its map must already be set before a response arrives.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitMapCallback implements Callback<ClsWosUnitDetailOmas> {
    /**
     * The activity whose map, marker fields and markerList this callback writes; it also supplies
     * the resources and the context for the info views.
     */
    public final GalritoMobileOmas omas;

    public UnitMapCallback(GalritoMobileOmas omas) {
        super();
        this.omas = omas;
    }

    @Override
    public void onResponse(Call<ClsWosUnitDetailOmas> call, Response<ClsWosUnitDetailOmas> response) {
        // Only a successful response is handled; an unsuccessful one, like a network failure,
        // leaves the map untouched.
        if (response.isSuccessful()) {
            // The body is read before the try, but a null body only fails inside it, at the first
            // getUnit call.
            ClsWosUnitDetailOmas unit = response.body();
            try {
                // Checks run in this order and the first match wins, so a name containing both DZ
                // and DT gets the DZ icon yet still takes the DT snippet below; a name matching
                // none of the codes gets the idle icon.
                if ((unit.getUnit().toString().contains("EX")) || (unit.getUnit().toString().contains("WE"))) {
                    // The cast expects each chosen drawable to be a bitmap; any other drawable
                    // type throws and is caught below.
                    omas.bitmapDrawable = (BitmapDrawable) omas.getResources().getDrawable(R.drawable.ic_sbc_l_act_omas);
                } else {
                    if (unit.getUnit().toString().contains("DZ")) {
                        omas.bitmapDrawable = (BitmapDrawable) omas.getResources().getDrawable(R.drawable.ic_sbc_d_act_omas);
                    } else if (unit.getUnit().toString().contains("BM")) {
                        omas.bitmapDrawable = (BitmapDrawable) omas.getResources().getDrawable(R.drawable.ic_sbc_b_act_omas);
                    } else if (unit.getUnit().toString().contains("DT")) {
                        // DT and HD names share the unit_hd drawable, taken from a second R class.
                        omas.bitmapDrawable = (BitmapDrawable) omas.getResources().getDrawable(com.calnovik.onepama.R.drawable.unit_hd);
                    } else if (unit.getUnit().toString().contains("HD")) {
                        omas.bitmapDrawable = (BitmapDrawable) omas.getResources().getDrawable(com.calnovik.onepama.R.drawable.unit_hd);
                    } else {
                        omas.bitmapDrawable = (BitmapDrawable) omas.getResources().getDrawable(R.drawable.ic_sbc_d_idl_omas);
                    }
                }

                Bitmap b = omas.bitmapDrawable.getBitmap();
                // Scaled to 100 by 100 pixels without filtering, and kept on the activity because
                // every marker below uses this bitmap.
                omas.bitmap = Bitmap.createScaledBitmap(b, 100, 100, false);
                // Coordinates are stored on the activity and turned into a LatLng at each use
                // below.
                omas.latitude = unit.getLatwo();
                omas.longitude = unit.getLonwo();
                // Names containing DT take the operator and last-update snippet, and the date is
                // reformatted only on this path.
                if (unit.getUnit().toString().contains("DT")) {
                    // Both the input and output patterns use HH, so hour values are read on a
                    // twenty-four-hour field.
                    String date = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", unit.getLast_update());
                    // omas.position is set on every path because the camera move after the
                    // branches reads it.
                    omas.position = new LatLng(Double.valueOf(omas.latitude), Double.valueOf(omas.longitude));
                    if (unit.getUnit().contains("DT")) {
                        // Two markers with identical options are added at the same spot: the first
                        // is kept in omas.marker and the second is appended to omas.markerList.
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Double.valueOf(omas.latitude), Double.valueOf(omas.longitude)));
                        markerOptions.anchor(1f, 1f);
                        // Snippet lines are joined with newlines: district and location, fleet,
                        // disposal, operator as nrp and name, then the reformatted last update.
                        markerOptions.snippet("Lokasi : " + unit.getDistrict() + " / " + unit.getLokasi() + "\nFleet : " + unit.getLoader() + "\nDisposal : " + unit.getDisposal()+"\nOperator : "+unit.getOpr_nrp()+" - "+unit.getOpr_name() + "\nLast Update : " + date);
                        markerOptions.title(unit.getUnit());
                        markerOptions.draggable(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(omas.bitmap));
                        omas.marker = omas.map.addMarker(markerOptions);
                        MarkerOptions options = new MarkerOptions();
                        options.position(new LatLng(Double.valueOf(omas.latitude), Double.valueOf(omas.longitude)));
                        options.anchor(1f, 1f);
                        options.snippet("Lokasi : " + unit.getDistrict() + " / " + unit.getLokasi() + "\nFleet : " + unit.getLoader() + "\nDisposal : " + unit.getDisposal()+"\nOperator : "+unit.getOpr_nrp()+" - "+unit.getOpr_name()+ "\nLast Update : " + date);
                        options.title(unit.getUnit());
                        options.draggable(false);
                        options.icon(BitmapDescriptorFactory.fromBitmap(omas.bitmap));
                        Marker marker = omas.map.addMarker(options);
                        omas.markerList.add(marker);
                    } else {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Double.valueOf(omas.latitude), Double.valueOf(omas.longitude)));
                        markerOptions.anchor(1f, 1f);
                        markerOptions.snippet("Egi : " + unit.getEgi() + "\nLokasi : " + unit.getLokasi() + "\nDisposal : " + unit.getDisposal() + "\nUnit : " + unit.getUnit());
                        markerOptions.title(unit.getUnit());
                        markerOptions.draggable(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(omas.bitmap));
                        omas.marker = omas.map.addMarker(markerOptions);
                        MarkerOptions options = new MarkerOptions();
                        options.position(new LatLng(Double.valueOf(omas.latitude), Double.valueOf(omas.longitude)));
                        options.anchor(1f, 1f);
                        options.snippet("Egi : " + unit.getEgi() + "\nLokasi : " + unit.getLokasi() + "\nDisposal : " + unit.getDisposal() + "\nUnit : " + unit.getUnit());
                        options.title(unit.getUnit());
                        options.draggable(false);
                        options.icon(BitmapDescriptorFactory.fromBitmap(omas.bitmap));
                        Marker marker = omas.map.addMarker(options);
                        omas.markerList.add(marker);
                    }
                    // The adapter is set on the whole map, replacing any earlier one, so it
                    // formats the info window of every marker, not only the ones added here.
                    omas.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoContents(Marker marker) {
                            // Builds a vertical layout with a bold, centred black title above a
                            // gray snippet, so every newline-separated snippet line is shown.
                            LinearLayout info = new LinearLayout(omas);
                            info.setOrientation(LinearLayout.VERTICAL);

                            TextView title = new TextView(omas);
                            title.setTextColor(Color.BLACK);
                            title.setGravity(Gravity.CENTER);
                            title.setTypeface(null, Typeface.BOLD);
                            title.setText(marker.getTitle());

                            TextView snippet = new TextView(omas);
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
                } else {
                    // Other units follow the same steps with the egi-based snippet: position, two
                    // identical markers, and the same info window layout.
                    omas.position = new LatLng(Double.valueOf(omas.latitude), Double.valueOf(omas.longitude));
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(Double.valueOf(omas.latitude), Double.valueOf(omas.longitude)));
                    markerOptions.anchor(1f, 1f);
                    markerOptions.snippet("Egi : " + unit.getEgi() + "\nLokasi : " + unit.getLokasi() + "\nDisposal : " + unit.getDisposal() + "\nUnit : " + unit.getUnit());
                    markerOptions.title(unit.getUnit());
                    markerOptions.draggable(false);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(omas.bitmap));
                    omas.marker = omas.map.addMarker(markerOptions);
                    MarkerOptions options = new MarkerOptions();
                    options.position(new LatLng(Double.valueOf(omas.latitude), Double.valueOf(omas.longitude)));
                    options.anchor(1f, 1f);
                    options.snippet("Egi : " + unit.getEgi() + "\nLokasi : " + unit.getLokasi() + "\nDisposal : " + unit.getDisposal() + "\nUnit : " + unit.getUnit());
                    options.title(unit.getUnit());
                    options.draggable(false);
                    options.icon(BitmapDescriptorFactory.fromBitmap(omas.bitmap));
                    Marker marker = omas.map.addMarker(options);
                    omas.markerList.add(marker);
                    // Same layout as the DT branch; the adapter from the most recent response is
                    // the one the map uses.
                    omas.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoContents(Marker marker) {
                            LinearLayout info = new LinearLayout(omas);
                            info.setOrientation(LinearLayout.VERTICAL);

                            TextView title = new TextView(omas);
                            title.setTextColor(Color.BLACK);
                            title.setGravity(Gravity.CENTER);
                            title.setTypeface(null, Typeface.BOLD);
                            title.setText(marker.getTitle());

                            TextView snippet = new TextView(omas);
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
                }

                // Zoom 50 is above the map's range, and the Maps API clamps it to its maximum
                // zoom, so the camera centres on the unit as close as allowed.
                omas.map.moveCamera(CameraUpdateFactory.newLatLngZoom(omas.position, 50f));
            } catch (Exception e) {
                // Any exception in the steps above, such as a null body, a null unit name or a
                // failed cast, is logged and ends the handling at that step, leaving earlier state
                // in place.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsWosUnitDetailOmas> call, Throwable t) {

    }
}
