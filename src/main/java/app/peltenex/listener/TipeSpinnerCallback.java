/*
 * Fills the type spinner of a PeltenexUnitAreaSetting screen from a server list of unit types. On
 * a successful, non-empty response it builds a list of distinct types, putting the setting's
 * current unitType first when one is set. It binds a new adapter to typeSpinner with a selection
 * listener that does nothing. The adapter is stored in the pitAdapter field, which
 * PitSpinnerCallback also writes, so whichever response arrives last leaves its adapter there.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.model.ClsTipeSp;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class TipeSpinnerCallback implements Callback<List<ClsTipeSp>> {
    public final PeltenexUnitAreaSetting setting;

    public TipeSpinnerCallback(PeltenexUnitAreaSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<List<ClsTipeSp>> call, Response<List<ClsTipeSp>> response) {
        if (response.isSuccessful()) {
            List<ClsTipeSp> tips = response.body();
            try {
                ArrayList<String> spinnerArray = new ArrayList<>();
                // Seeding with the current unitType makes it index 0, the default selection, and
                // the contains check below stops it from appearing twice. For example, current T2
                // with server T1, T2 gives T2, T1.
                if (this.setting.unitType != null) spinnerArray.add(this.setting.unitType);
                // A null body throws on size() and is logged by the catch. An empty list leaves
                // typeSpinner unchanged even when unitType was seeded.
                if (tips.size() > 0) {
                    for (ClsTipeSp item : tips)
                        if (!spinnerArray.contains(item.getTipe()))
                            spinnerArray.add(item.getTipe());
                    this.setting.pitAdapter = new ArrayAdapter<>(this.setting, R.layout.temp_item_spinner3, spinnerArray);
                    this.setting.pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    this.setting.typeSpinner.setAdapter(this.setting.pitAdapter);
                    this.setting.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
    public void onFailure(Call<List<ClsTipeSp>> call, Throwable t) {

    }
}
