/*
 * Retrofit callback that fills the shift spinner of TimesInputDataHeaderNewDay from a list of
 * shift records. Each record's getKeterangan text becomes one spinner entry, in response order,
 * through a new ArrayAdapter stored on the activity. The entry equal to the activity's shiftValue
 * is then preselected. Errors, failures and a null body leave the spinner untouched.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftLoadCallback implements Callback<List<ClsTimesRShift>> {
    public final TimesInputDataHeaderNewDay dayActivity;

    public ShiftLoadCallback(TimesInputDataHeaderNewDay timesInputDataHeaderNewDay) {
        this.dayActivity = timesInputDataHeaderNewDay;
    }

    public void onResponse(Call<List<ClsTimesRShift>> call, Response<List<ClsTimesRShift>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsTimesRShift> shift = response.body();
                if (shift != null) {
                    // Spinner positions follow the response order, so position i refers to
                    // shift.get(i).
                    List<String> shiftNames = new ArrayList<>();
                    for (ClsTimesRShift shift2 : shift) {
                        shiftNames.add(shift2.getKeterangan());
                    }
                    dayActivity.shiftAdapter = new ArrayAdapter<>(dayActivity, R.layout.temp_item_spinner3, shiftNames);
                    dayActivity.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    dayActivity.shiftSpinner.setAdapter(dayActivity.shiftAdapter);
                    try {
                        // indexOf returns -1 when shiftValue matches no name. Any exception from
                        // setSelection is swallowed, so the listener below is still set.
                        dayActivity.shiftSpinner.setSelection(shiftNames.indexOf(dayActivity.shiftValue));
                    } catch (Exception unused) {
                    }
                    // Both callbacks have empty bodies, so choosing a shift triggers nothing here.
                    dayActivity.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                        }

                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                }
            } catch (Exception ignored) {

            }
        }
    }

    public void onFailure(Call<List<ClsTimesRShift>> call, Throwable t) {
    }
}
