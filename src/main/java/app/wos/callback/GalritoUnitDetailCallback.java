/*
 * Handles the unit-detail list for GalritoMobile. It builds a spinner of EGI values from the
 * response and adds Google Maps markers for units whose EGI has already appeared earlier in the
 * same list. A unit with a new EGI only goes into the spinner list, and each repeat adds two
 * markers: one kept in startMarker and one appended to markerList. Choosing a spinner entry clears
 * unitInput and calls readListGalritoUnitByUnit with the stored token and the chosen EGI, and the
 * result goes to UnitDetailLoadCallback.
 */
package app.wos.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.wos.activity.GalritoMobile;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalritoUnitDetailCallback implements Callback<List<ClsWosUnitDetail>> {
    private final GalritoMobile mobile;

    public GalritoUnitDetailCallback(GalritoMobile mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetail>> call, Response<List<ClsWosUnitDetail>> response) {
        if(response.isSuccessful()){
            List<ClsWosUnitDetail> unitDetails = response.body();
            try{
                List<String> unitLocTemp = new ArrayList<>();
                if(unitDetails.size()>0){
                    for(ClsWosUnitDetail t: unitDetails){
                        // an EGI already listed gets map markers for this unit
                        if (unitLocTemp.contains(t.getEgi())) {
                            // The first unit with a given EGI gets no marker, e.g. EGIs X, X, Y, X
                            // give spinner entries X, Y and markers for the second and fourth
                            // units only.
                            com.google.android.gms.maps.model.MarkerOptions startOptions = new com.google.android.gms.maps.model.MarkerOptions();
                            // Both markers take mobile.latitude and mobile.longitude through
                            // Double.valueOf rather than a per-unit position, so every marker
                            // shares the same coordinates; a non-numeric value throws, and the
                            // catch below then skips the remaining units and the spinner setup.
                            startOptions.position(new LatLng(Double.valueOf(mobile.latitude), Double.valueOf(mobile.longitude)));
                            startOptions.anchor(1.0f, 1.0f);
                            startOptions.snippet("Lokasi : " + t.getDistrict() + " / " + t.getLokasi()
                                    + "\nFleet : " + t.getLoader() + "\nDisposal : " + t.getDisposal()
                                    + "\nOperator : " + t.getOpr_nrp() + " - " + t.getOpr_name()
                                    + "\nLast Update : 14:53");
                            startOptions.title(t.getUnit());
                            startOptions.draggable(false);
                            startOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(mobile.markerBitmap));
                            // Each repeat overwrites startMarker, so it ends up holding the last
                            // one, and these start markers are never added to markerList.
                            mobile.startMarker = mobile.googleMap.addMarker(startOptions);
                            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                            markerOptions.position(new LatLng(Double.valueOf(mobile.latitude), Double.valueOf(mobile.longitude)));
                            markerOptions.anchor(1.0f, 1.0f);
                            markerOptions.snippet("Lokasi : " + t.getDistrict() + " / " + t.getLokasi()
                                    + "\nFleet : " + t.getLoader() + "\nDisposal : " + t.getDisposal()
                                    + "\nOperator : " + t.getOpr_nrp() + " - " + t.getOpr_name()
                                    + "\nLast Update : 11:52");
                            markerOptions.title(t.getUnit());
                            markerOptions.draggable(false);
                            markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(mobile.markerBitmap));
                            com.google.android.gms.maps.model.Marker mapMarker = mobile.googleMap.addMarker(markerOptions);
                            // markerList only grows here; this callback never clears it, so
                            // markers from earlier responses stay listed.
                            mobile.markerList.add(mapMarker);
                        }else{
                            unitLocTemp.add(t.getEgi());
                        }
                    }

                    // Built after the loop so it holds the distinct EGIs in first-seen order, with
                    // no placeholder entry; an empty list skips this and leaves the old adapter.
                    mobile.unitAdapter = new ArrayAdapter<>(mobile, R.layout.temp_item_spinner3, unitLocTemp);
                    mobile.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    mobile.egiSpinner.setAdapter(mobile.unitAdapter);
                    mobile.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Clears unitInput, then requests the units for the selected EGI using
                            // the token saved in preferences.
                            mobile.unitInput.setText("");
                            ApiContainer.getApi()
                                    .readListGalritoUnitByUnit(mobile.preferences.getString("token", ""),
                                            mobile.egiSpinner.getSelectedItem().toString())
                                    .enqueue(new UnitDetailLoadCallback(mobile));
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }catch (Exception e){
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Failures are ignored, so no markers are added and the spinner keeps its old contents.
     */
    @Override
    public void onFailure(Call<List<ClsWosUnitDetail>> call, Throwable t) {

    }
}
