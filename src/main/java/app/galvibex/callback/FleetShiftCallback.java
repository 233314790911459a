/*
 * Retrofit callback that fills the fleet screen's shift spinner and hooks shift changes to
 * reloading fleet details. From a successful response it keeps each distinct shift whose mapping
 * flag is true, in first-seen order. It then attaches a selection listener that reads the status
 * spinner's current text to pick a code for GalvibexListProductivityPerFleet.fetchFleetDetail.
 * Failed calls, HTTP errors and empty bodies leave the spinner unchanged.
 */
package app.galvibex.callback;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.galvibex.activity.GalvibexListProductivityPerFleet;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetShiftCallback implements Callback<List<ClsSpinnerShiftFatigueCheck>> {
    /**
     * Screen that owns both spinners; the listener below reads and passes this same object.
     */
    private final GalvibexListProductivityPerFleet fleet;

    public FleetShiftCallback(GalvibexListProductivityPerFleet fleet) {
        this.fleet = fleet;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
        if(response.isSuccessful()) {
            List<ClsSpinnerShiftFatigueCheck> result = response.body();
            // The try covers only the list building and setup. The listener callbacks run later,
            // outside it.
            try {
                List<String> list = new ArrayList<>();
                if(result.size() > 0) {
                    for (ClsSpinnerShiftFatigueCheck res : result) {
                        // Shifts are skipped when their mapping is false or already in the list,
                        // so [A true, A true, B false] becomes [A].
                        if(!list.contains(res.getShift()) && res.getMapping()) {
                            list.add(res.getShift());
                        }
                    }
                    // If every mapping was false, the spinner gets an empty adapter.
                    ArrayAdapter<String> updates = new ArrayAdapter<>(fleet, R.layout.temp_item_spinner3, list);
                    updates.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    fleet.shiftSpinner.setAdapter(updates);
                    fleet.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Each status label maps to one code: "WO Need Approval" to "dh", "WO
                            // Need Assign" to "shpsv", "WO GL" to "glpsv", and anything else to
                            // "standby". A null selection in statusSpinner would throw here,
                            // outside the surrounding try.
                            if(fleet.statusSpinner.getSelectedItem().toString().equals("WO Need Approval")) {
                                GalvibexListProductivityPerFleet.fetchFleetDetail(fleet, "dh");
                            } else if(fleet.statusSpinner.getSelectedItem().toString().equals("WO Need Assign")) {
                                GalvibexListProductivityPerFleet.fetchFleetDetail(fleet, "shpsv");
                            } else if(fleet.statusSpinner.getSelectedItem().toString().equals("WO GL")) {
                                GalvibexListProductivityPerFleet.fetchFleetDetail(fleet, "glpsv");
                            } else {
                                GalvibexListProductivityPerFleet.fetchFleetDetail(fleet, "standby");
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                // Setup exceptions are only logged, so the UI gets no visible error.
                Log.d("error", e.getMessage());
            }
        }
    }

    /**
     * Connection failures are ignored, leaving the spinner and layouts as they were.
     */
    @Override
    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

    }
}
