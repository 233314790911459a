/*
 * Builds autocomplete suggestions for the unit field of a PeltenexUnitAreaSetting screen from a
 * server list and the text the filter was created with. It keeps each unit whose name contains the
 * filter, ignoring case, and binds the matches to unitInput through a new adapter stored in
 * unitAdapter. The drop-down opens only if the field still has focus.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.model.ClsUnitSp;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class UnitFilterCallback implements Callback<List<ClsUnitSp>> {
    public final PeltenexUnitAreaSetting setting;
    public final String filter;

    public UnitFilterCallback(PeltenexUnitAreaSetting setting, String filter) {
        this.setting = setting;
        this.filter = filter;
    }

    @Override
    public void onResponse(Call<List<ClsUnitSp>> call, Response<List<ClsUnitSp>> response) {
        if (response.isSuccessful()) {
            List<ClsUnitSp> units = response.body();
            try {
                // The filter was fixed at construction, so results are matched against the text
                // sent with the request, not the field's current text.
                final String param = this.filter;
                final ArrayList<String> spinnerArray = new ArrayList<>();
                if (units.size() > 0) {
                    // Case-insensitive match of the typed text against each unit
                    for (ClsUnitSp item : units)
                        if (item.getUnit().toLowerCase().toString().contains(param.toLowerCase()))
                            spinnerArray.add(item.getUnit());
                    // When nothing matches, the previous adapter and its suggestions stay in
                    // place.
                    if (spinnerArray.size() > 0) {
                        this.setting.unitAdapter = new ArrayAdapter<>(this.setting, android.R.layout.simple_dropdown_item_1line, spinnerArray);
                        this.setting.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        this.setting.unitInput.setAdapter(this.setting.unitAdapter);
                        // Without focus the list is not opened, so a late reply does not pop up
                        // suggestions after the user has left the field.
                        if (this.setting.unitInput.hasFocus())
                            this.setting.unitInput.showDropDown();
                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsUnitSp>> call, Throwable t) {

    }
}
