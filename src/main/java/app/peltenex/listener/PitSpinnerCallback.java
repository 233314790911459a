/*
 * Fills the pit spinner of a PeltenexUnitAreaSetting screen and chains on to the area list. On a
 * successful response it builds a placeholder-first list of distinct pit names and stores the
 * adapter in pitAdapter. It binds that adapter to pitSpinner with a listener that calls
 * PeltenexUnitAreaSetting.loadAreas on every selection. When the server returns an empty list it
 * skips the spinner and calls loadAreas at once instead.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.model.ClsPit;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class PitSpinnerCallback implements Callback<List<ClsPit>> {
    public final PeltenexUnitAreaSetting setting;

    public PitSpinnerCallback(PeltenexUnitAreaSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<List<ClsPit>> call, Response<List<ClsPit>> response) {
        if (response.isSuccessful()) {
            List<ClsPit> pits = response.body();
            try {
                ArrayList<String> spinnerArray = new ArrayList<>();
                // The placeholder is added before the duplicate check, so it stays at index 0. A
                // pit whose name equals the placeholder text would be skipped.
                spinnerArray.add("- Pilih Pit -");
                // A null body throws on size() and is caught and logged, so neither the spinner
                // nor loadAreas is touched.
                if (pits.size() > 0) {
                    for (ClsPit item : pits)
                        if (!spinnerArray.contains(item.getPit()))
                            spinnerArray.add(item.getPit());
                    this.setting.pitAdapter = new ArrayAdapter<>(this.setting, R.layout.temp_item_spinner3, spinnerArray);
                    this.setting.pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    this.setting.pitSpinner.setAdapter(this.setting.pitAdapter);
                    // Any selection, including the placeholder, reloads the areas, so the area
                    // spinner always tracks the current pit choice.
                    this.setting.pitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            PeltenexUnitAreaSetting.loadAreas(setting);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
                } else {
                    // With no pits, pitSpinner keeps whatever adapter it had and the areas are
                    // requested straight away.
                    PeltenexUnitAreaSetting.loadAreas(this.setting);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsPit>> call, Throwable t) {

    }
}
