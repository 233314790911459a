/*
 * Builds the area spinner for a PeltenexUnitAreaSetting screen from a server list of areas. On a
 * successful response it makes a list headed by a fixed placeholder and adds each distinct area
 * name. It wraps that list in an ArrayAdapter stored in the setting's areaAdapter field, then
 * hooks a selection listener. PeltenexUnitAreaSetting.loadAreaPid runs once directly and again on
 * every selection, so the pid follows the spinner.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaSp;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class AreaSpinnerCallback implements Callback<List<ClsAreaSp>> {
    public final PeltenexUnitAreaSetting setting;

    public AreaSpinnerCallback(PeltenexUnitAreaSetting setting) {this.setting = setting;}

    @Override
    public void onResponse(Call<List<ClsAreaSp>> call, Response<List<ClsAreaSp>> response) {
        // The placeholder is index 0, so the adapter is built and bound even when the server
        // returns no areas.
        ArrayList<String> sPinArray = ViewUtils.listOfOne("- Pilih Area -");
        if (response.isSuccessful()) {
            List<ClsAreaSp> areas = response.body();
            try {
                // A null body throws on size() and lands in the catch below, which logs it and
                // leaves the spinner as it was.
                if (areas.size() > 0) {
                    // Duplicates are dropped with a linear contains check that keeps first-seen
                    // order. For example, areas A, B, A give placeholder, A, B.
                    for (ClsAreaSp item : areas)
                        if (!sPinArray.contains(item.getArea()))
                            sPinArray.add(item.getArea());
                }
                this.setting.areaAdapter = new ArrayAdapter<>(this.setting, R.layout.temp_item_spinner3, sPinArray);
                this.setting.areaAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                // The listener is set before setAdapter. Any selection, including the placeholder
                // at position 0, starts a fresh pid lookup.
                this.setting.areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        PeltenexUnitAreaSetting.loadAreaPid(setting);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });
                this.setting.areaSpinner.setAdapter(this.setting.areaAdapter);
                // Called directly as well as from the listener, so the lookup runs once after this
                // response without waiting for the user to pick an item.
                PeltenexUnitAreaSetting.loadAreaPid(this.setting);
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsAreaSp>> call, Throwable t) {

    }
}
