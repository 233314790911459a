/*
 * Retrofit callback that fills the new-day P2H screen's shift spinner from the server's list of
 * shifts. Each record's shift name becomes one spinner entry, in server order, and the screen's
 * current shift value is preselected. A failure, an unsuccessful status or a null body leaves the
 * spinner untouched, and any exception inside is ignored.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class RShiftLoadCallback implements Callback<List<ClsTimesRShift>> {
    public final TimesP2HNewDay timesP2HNewDay;

    public RShiftLoadCallback(TimesP2HNewDay timesP2HNewDay) {
        this.timesP2HNewDay = timesP2HNewDay;
    }

    /**
     * A network failure leaves the spinner as it was.
     */
    public void onFailure(Call<List<ClsTimesRShift>> call, Throwable throwable) {
    }

    public void onResponse(Call<List<ClsTimesRShift>> call, Response<List<ClsTimesRShift>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsTimesRShift> body = response.body();
                if (body != null) {
                    ArrayList shifts = new ArrayList();
                    for (ClsTimesRShift shift : body) {
                        shifts.add(shift.getShift());
                    }
                    this.timesP2HNewDay.spinnerAdapter = new ArrayAdapter<>(this.timesP2HNewDay, R.layout.temp_item_spinner3, shifts);
                    this.timesP2HNewDay.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    this.timesP2HNewDay.shiftSpinner.setAdapter(this.timesP2HNewDay.spinnerAdapter);
                    try {
                        // indexOf gives -1 when the current shift is not in the list; any
                        // exception from setSelection is ignored, so the new adapter stays set.
                        this.timesP2HNewDay.shiftSpinner.setSelection(shifts.indexOf(this.timesP2HNewDay.shift));
                    } catch (Exception e) {
                    }
                    // The replacement listener does nothing, so picking a shift only changes the
                    // spinner's own selection.
                    this.timesP2HNewDay.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }

                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                        }
                    });
                }
            } catch (Exception e2) {
            }
        }
    }
}
