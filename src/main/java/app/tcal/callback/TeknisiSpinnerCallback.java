/*
 * Fills the validator spinner on TcalHasilKalibrasiBaru with technicians taken from a list of
 * ClsTcallUser records. Only records whose WELNEZA is "TEKNISI KALIBRASI" are kept, each shown as
 * NRP, a spaced dash, then NAME. An empty list, an exception, an unsuccessful reply and a failed
 * call each give a one-item spinner holding "-". Every path builds a fresh ArrayAdapter with the
 * same item and dropdown layouts.
 */
package app.tcal.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeknisiSpinnerCallback implements Callback<List<ClsTcallUser>> {
    public final TcalHasilKalibrasiBaru activity;

    public TeknisiSpinnerCallback(TcalHasilKalibrasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTcallUser>> call, Response<List<ClsTcallUser>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsTcallUser> result = response.body();
                List<String> list = new ArrayList<>();
                if (result.size() > 0) {
                    // Replaces the empty list made above, so the loop always starts from an empty
                    // list.
                    list = new ArrayList<>();
                    for (ClsTcallUser spinner : result) {
                        // The match is exact and case-sensitive, and a null WELNEZA throws,
                        // which swaps the whole list for "-". A non-empty response with no
                        // technicians gives an empty adapter, not "-".
                        if(spinner.getWELNEZA().equals("TEKNISI KALIBRASI")){
                            // NRP "1001" and NAME "X" give the entry "1001 - X".
                            list.add(spinner.getNRP() + " - " + spinner.getNAME());
                        }
                    }

                    // The spinner shows its items with temp_item_spinner3 and opens its list with
                    // temp_spinner_dropdown_item.
                    ArrayAdapter<String> userDataAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, list);
                    userDataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.validatorSpinner.setAdapter(userDataAdapter);
                } else {
                    list = new ArrayList<>();
                    list.add("-");
                    ArrayAdapter<String> userDataAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, list);
                    userDataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.validatorSpinner.setAdapter(userDataAdapter);
                }

            } catch (Exception e) {
                // A null body also ends up here and falls back to the single "-" item.
                List<String> list = new ArrayList<>();
                list.add("-");
                ArrayAdapter<String> userDataAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, list);
                userDataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.validatorSpinner.setAdapter(userDataAdapter);
            }
        } else {
            // An unsuccessful reply gets the same "-" fallback as an empty list.
            List<String> list = new ArrayList<>();
            list.add("-");
            ArrayAdapter<String> userDataAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, list);
            userDataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            activity.validatorSpinner.setAdapter(userDataAdapter);
        }
    }

    @Override
    public void onFailure(Call<List<ClsTcallUser>> call, Throwable t) {
        // A failed call also ends with "-", so the spinner still holds one item.
        List<String> list = new ArrayList<>();
        list.add("-");
        ArrayAdapter<String> userDataAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, list);
        userDataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        activity.validatorSpinner.setAdapter(userDataAdapter);
    }
}
