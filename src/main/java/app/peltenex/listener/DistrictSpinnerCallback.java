/*
 * Fills the areaSpinner of a PeltenexUnitInput screen with district names from a server list. On a
 * successful, non-empty response it collects each distinct district and stores a new ArrayAdapter
 * in the input's categoryAdapter field. It then binds that adapter to areaSpinner and sets a
 * selection listener whose methods do nothing. An empty list leaves the spinner and adapter
 * untouched, and onFailure does nothing.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitInput;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class DistrictSpinnerCallback implements Callback<List<ClsSpinnerAigis>> {
    public final PeltenexUnitInput input;

    public DistrictSpinnerCallback(PeltenexUnitInput input) {
        this.input = input;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerAigis>> call, Response<List<ClsSpinnerAigis>> response) {
        if (response.isSuccessful()) {
            List<ClsSpinnerAigis> aigises = response.body();
            try {
                // There is no placeholder entry here, so the first district returned sits at
                // position 0, the spinner's default selection.
                final ArrayList<String> spinnerArray = new ArrayList<>();
                // A null body throws on size() and is logged by the catch below.
                if (aigises.size() > 0) {
                    // Keeps first-seen order and skips repeats. For example, districts X, Y, X
                    // yield X, Y.
                    for (ClsSpinnerAigis item : aigises)
                        if (!spinnerArray.contains(item.getDistrict()))
                            spinnerArray.add(item.getDistrict());
                    this.input.categoryAdapter = new ArrayAdapter<>(this.input, R.layout.temp_item_spinner3, spinnerArray);
                    this.input.categoryAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    // The adapter lives in categoryAdapter but is shown by areaSpinner. Any code
                    // that reads or replaces it must use these two fields together.
                    this.input.areaSpinner.setAdapter(this.input.categoryAdapter);
                    // Selecting a district starts no further request from this callback.
                    this.input.areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerAigis>> call, Throwable t) {

    }
}
