/*
 * Loads the shift list for the drilling header into its shift spinner. Each shift's description
 * becomes one entry, and the adapter is stored on the activity as unitAdapter and bound to
 * shiftSpinner. The code then preselects the activity's current shift value. Error statuses, a
 * null body, network failures and any exception while building the spinner produce no message and
 * no retry.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrillingShiftSpinnerCallback implements Callback<List<ClsTimesRShift>> {
    public final TimesInputDataHeaderNewDayDrilling drillingActivity;

    public DrillingShiftSpinnerCallback(TimesInputDataHeaderNewDayDrilling theActivity) {
        this.drillingActivity = theActivity;
    }

    @Override
    public void onResponse(Call<List<ClsTimesRShift>> call, Response<List<ClsTimesRShift>> response) {

        if (response.isSuccessful()) {
            try {
                List<ClsTimesRShift> results = response.body();
                if (results != null) {
                    // Entries keep the server's order, so a position in the spinner matches the
                    // same index in the response list.
                    ArrayList<String> spinnerArray3 = new ArrayList<>();
                    for (ClsTimesRShift tmp : results) {
                        spinnerArray3.add(tmp.getKeterangan());
                    }
                    drillingActivity.unitAdapter = new ArrayAdapter<>(drillingActivity, R.layout.temp_item_spinner3, spinnerArray3);
                    drillingActivity.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    //noinspection ConstantConditions
                    drillingActivity.shiftSpinner.setAdapter(drillingActivity.unitAdapter);

                    try {
                        // The match is by description text, so the current shift is found only
                        // when it equals one of the loaded descriptions exactly; the catch keeps a
                        // failed selection from stopping the setup.
                        drillingActivity.shiftSpinner.setSelection(spinnerArray3.indexOf(drillingActivity.shift));
                    } catch (Exception e) {
                    }

                    // Both handlers are empty, so picking a shift changes no other field.
                    drillingActivity.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsTimesRShift>> call, Throwable t) {

    }
}
