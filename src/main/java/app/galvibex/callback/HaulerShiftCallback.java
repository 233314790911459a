/*
 * Retrofit callback that fills the per-hauler screen's shift spinner and ties shift changes to
 * reloading loaders. A successful response is reduced to distinct shifts whose mapping flag is
 * true, kept in first-seen order, and shown in shiftSpinner. The selection listener reads
 * statusSpinner's text and passes a matching code to loadLoaders. Connection failures, HTTP errors
 * and empty bodies leave the screen unchanged.
 */
package app.galvibex.callback;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.galvibex.activity.GalvibexListProductivityPerHauler;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaulerShiftCallback implements Callback<List<ClsSpinnerShiftFatigueCheck>> {
    /**
     * Screen whose spinners are read and whose loadLoaders method is called on each shift
     * selection.
     */
    private final GalvibexListProductivityPerHauler hauler;

    public HaulerShiftCallback(GalvibexListProductivityPerHauler hauler) {
        this.hauler = hauler;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
        if(response.isSuccessful()) {
            List<ClsSpinnerShiftFatigueCheck> result = response.body();
            // Only the list building is guarded. The listener body runs later, outside this try.
            try {
                List<String> list = new ArrayList<>();
                if (result.size() > 0) {
                    for (ClsSpinnerShiftFatigueCheck res : result) {
                        // A shift is kept only if its mapping is true and it is not already
                        // listed. For example, [P true, Q true, P true] gives [P, Q].
                        if(!list.contains(res.getShift()) && res.getMapping()) {
                            list.add(res.getShift());
                        }
                    }
                    // An all-false mapping result still installs an adapter, but an empty one.
                    ArrayAdapter<String> updates = new ArrayAdapter<>(hauler, R.layout.temp_item_spinner3, list);
                    updates.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    hauler.shiftSpinner.setAdapter(updates);
                    hauler.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The status text selects the code: "WO Need Approval" gives "dh", "WO
                            // Need Assign" "shpsv", "WO GL" "glpsv", and any other label
                            // "standby". A null status selection would throw here uncaught.
                            if(hauler.statusSpinner.getSelectedItem().toString().equals("WO Need Approval")) {
                                hauler.loadLoaders("dh");
                            } else if(hauler.statusSpinner.getSelectedItem().toString().equals("WO Need Assign")) {
                                hauler.loadLoaders("shpsv");
                            } else if(hauler.statusSpinner.getSelectedItem().toString().equals("WO GL")) {
                                hauler.loadLoaders("glpsv");
                            } else {
                                hauler.loadLoaders("standby");
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                // Exceptions are logged only, with no change to the layouts.
                Log.d("error", e.getMessage());
            }
        }
    }

    /**
     * Connection failures are ignored, so the previous shift list stays in place.
     */
    @Override
    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

    }
}
