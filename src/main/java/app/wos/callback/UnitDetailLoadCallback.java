/*
 * Refreshes the unit markers on the map in GalritoMobile from a unit-detail response. It first
 * removes every marker listed in markerList. Then, for each unit, it picks an icon by substring of
 * the unit name, scales it, and places a marker whose snippet fields depend on the unit type. It
 * also installs an info-window adapter that shows multi-line snippets. The activity's
 * markerDrawable, markerBitmap, latitude, longitude and location fields are overwritten per unit
 * and serve as scratch state.
 */
package app.wos.callback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.wos.activity.GalritoMobile;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Iterator;
import java.util.List;

public class UnitDetailLoadCallback implements Callback<List<ClsWosUnitDetail>> {
    /**
     * Gives access to the activity's map, its marker list and the scratch fields written for each
     * unit.
     */
    public final GalritoMobile mobileActivity;

    public UnitDetailLoadCallback(GalritoMobile mobileActivity) {
        this.mobileActivity = mobileActivity;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetail>> call, Response<List<ClsWosUnitDetail>> response) {
        GalritoMobile activity = this.mobileActivity;
        // Old markers are removed even when the response is unsuccessful. A failed refresh
        // therefore leaves the map without unit markers.
        Iterator<Marker> it = activity.markerList.iterator();
        while (it.hasNext()) {
            it.next().remove();
        }
        // markerList must mirror the markers on the map; it is emptied here and refilled only with
        // markers added below.
        activity.markerList.clear();
        if (response.isSuccessful()) {
            List<ClsWosUnitDetail> bodyList = response.body();
            // Any exception inside the loop stops it and is logged. This includes a null body or a
            // coordinate that fails to parse, and markers added before the failure stay on the
            // map.
            try {
                boolean isFirstPosition = true;
                for (ClsWosUnitDetail data : bodyList) {
                    // Icon choice checks EX/WE, DZ, BM, DT, HD in that order, and the first match
                    // wins. DT and HD share the same icon, and other names get the idle icon.
                    if (data.getUnit().toString().contains("EX") || data.getUnit().toString().contains("WE")) {
                        mobileActivity.markerDrawable = (BitmapDrawable) mobileActivity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                    } else if (data.getUnit().toString().contains("DZ")) {
                        mobileActivity.markerDrawable = (BitmapDrawable) mobileActivity.getResources().getDrawable(R.drawable.ic_sbc_d_act);
                    } else if (data.getUnit().toString().contains("BM")) {
                        mobileActivity.markerDrawable = (BitmapDrawable) mobileActivity.getResources().getDrawable(R.drawable.ic_sbc_b_act);
                    } else if (data.getUnit().toString().contains("DT")) {
                        mobileActivity.markerDrawable = (BitmapDrawable) mobileActivity.getResources().getDrawable(com.calnovik.onepama.R.drawable.unit_hd);
                    } else if (data.getUnit().toString().contains("HD")) {
                        mobileActivity.markerDrawable = (BitmapDrawable) mobileActivity.getResources().getDrawable(com.calnovik.onepama.R.drawable.unit_hd);
                    } else {
                        mobileActivity.markerDrawable = (BitmapDrawable) mobileActivity.getResources().getDrawable(R.drawable.ic_sbc_d_idl);
                    }
                    Bitmap b = mobileActivity.markerDrawable.getBitmap();
                    // Every icon is scaled to 100×100 px, with filtering off, regardless of its
                    // source size.
                    mobileActivity.markerBitmap = Bitmap.createScaledBitmap(b, 100, 100, false);
                    mobileActivity.latitude = data.getLatwo();
                    mobileActivity.longitude = data.getLonwo();
                    // The parsed coordinates are kept in location for the camera move below. Each
                    // marker re-parses them for its own position.
                    mobileActivity.location = new LatLng(Double.valueOf(mobileActivity.latitude), Double.valueOf(mobileActivity.longitude));
                    if (isFirstPosition) {
                        // Only the first unit moves the camera. A zoom of 50 exceeds the map's
                        // range, and Google Maps clamps it to the maximum zoom.
                        mobileActivity.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(mobileActivity.location, 50.0F));
                        isFirstPosition = false;
                    }

                    // Both the source and the output patterns use "HH", the 24-hour field.
                    String dateString = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", data.getLast_update());
                    // The snippet branch uses its own substring order: DT, then EX, then GR/DZ/TF,
                    // then everything else. It is not the icon order. For example, "DZ01" gets the
                    // d_act icon and the Area snippet. "WE01" gets the l_act icon but the Egi/Unit
                    // snippet.
                    if (data.getUnit().contains("DT")) {
                        GoogleMap googleMap = mobileActivity.googleMap;
                        MarkerOptions mo = new MarkerOptions();
                        mo.position(new LatLng(Double.valueOf(mobileActivity.latitude), Double.valueOf(mobileActivity.longitude)));
                        // An anchor of (1,1) puts the icon's bottom-right corner on the unit's
                        // position.
                        mo.anchor(1.0F, 1.0F);
                        // The snippet lines are joined with "\n"; the custom info window below
                        // shows them as separate lines.
                        mo.snippet("Lokasi : " + data.getDistrict() + " / " + data.getLokasi() +
                                "\nFleet : " + data.getLoader() +
                                "\nDisposal : " + data.getDisposal() +
                                "\nOperator : " + data.getOpr_nrp() + " - " + data.getOpr_name() +
                                "\nLast Update : " + dateString);
                        mo.title(data.getUnit());
                        mo.draggable(false);
                        mo.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(mobileActivity.markerBitmap));
                        // Each marker is recorded in markerList so the next refresh can remove it.
                        Marker marker = googleMap.addMarker(mo);

                        mobileActivity.markerList.add(marker);
                    } else {
                        if (data.getUnit().contains("EX")) {
                            GoogleMap googleMap = mobileActivity.googleMap;
                            MarkerOptions mo = new MarkerOptions();
                            mo.position(new LatLng(Double.valueOf(mobileActivity.latitude), Double.valueOf(mobileActivity.longitude)));
                            mo.anchor(1.0F, 1.0F);
                            mo.snippet("Lokasi : " + data.getDistrict() + " / " + data.getLokasi() +
                                    "\nDisposal : " + data.getDisposal() +
                                    "\nOperator : " + data.getOpr_nrp() + " - " + data.getOpr_name() +
                                    "\nHauler : " + data.getHauler() +
                                    "\nLast Update : " + dateString);
                            mo.title(data.getUnit());
                            mo.draggable(false);
                            mo.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(mobileActivity.markerBitmap));
                            Marker marker = googleMap.addMarker(mo);

                            mobileActivity.markerList.add(marker);
                        } else if (data.getUnit().contains("GR") || data.getUnit().contains("DZ") || data.getUnit().contains("TF")) {
                            GoogleMap googleMap = mobileActivity.googleMap;
                            MarkerOptions mo = new MarkerOptions();
                            mo.position(new LatLng(Double.valueOf(mobileActivity.latitude), Double.valueOf(mobileActivity.longitude)));
                            mo.anchor(1.0F, 1.0F);
                            mo.snippet("Lokasi : " + data.getDistrict() + " / " + data.getLokasi() +
                                    "\nArea : " + data.getLokasi() +
                                    "\nOperator : " + data.getOpr_nrp() + " - " + data.getOpr_name() +
                                    "\nLast Update : " + dateString);
                            mo.title(data.getUnit());
                            mo.draggable(false);
                            mo.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(mobileActivity.markerBitmap));
                            Marker marker = googleMap.addMarker(mo);

                            mobileActivity.markerList.add(marker);
                        } else {
                            GoogleMap googleMap = mobileActivity.googleMap;
                            MarkerOptions mo = new MarkerOptions();
                            mo.position(new LatLng(Double.valueOf(mobileActivity.latitude), Double.valueOf(mobileActivity.longitude)));
                            mo.anchor(1.0F, 1.0F);
                            // The fallback snippet shows Egi, Lokasi, Disposal and the unit name.
                            // It leaves out the operator and last-update lines.
                            mo.snippet("Egi : " + data.getEgi() + "\nLokasi : " + data.getLokasi()
                                    + "\nDisposal : " + data.getDisposal() + "\nUnit : " + data.getUnit());
                            mo.title(data.getUnit());
                            mo.draggable(false);
                            mo.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(mobileActivity.markerBitmap));
                            Marker marker = googleMap.addMarker(mo);

                            mobileActivity.markerList.add(marker);
                        }
                    }

                    // The adapter is set again for every unit. Each one is identical, so the last
                    // setting in effect is the same as the first.
                    mobileActivity.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoContents(Marker marker) {
                            // Builds a vertical layout with a bold centred title and a grey
                            // snippet. A plain TextView keeps the "\n" line breaks that the
                            // default info window would not show.
                            LinearLayout layout = new LinearLayout(mobileActivity);
                            layout.setOrientation(LinearLayout.VERTICAL);
                            TextView title = new TextView(mobileActivity);
                            title.setTextColor(Color.BLACK);
                            title.setGravity(Gravity.CENTER);
                            title.setTypeface(null, Typeface.BOLD);
                            title.setText(marker.getTitle());
                            TextView snippet = new TextView(mobileActivity);
                            snippet.setTextColor(Color.GRAY);
                            snippet.setText(marker.getSnippet());
                            layout.addView(title);
                            layout.addView(snippet);
                            return layout;
                        }

                        @Override
                        public View getInfoWindow(Marker marker) {
                            // Returning null keeps the map's default window frame and uses
                            // getInfoContents for the inside only.
                            return null;
                        }
                    });
                }

            } catch (Exception e) {
                // Only the exception message is logged, so a partly filled map gives no other sign
                // of the failure.
                Log.d("error", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitDetail>> call, Throwable t) {

    }
}
