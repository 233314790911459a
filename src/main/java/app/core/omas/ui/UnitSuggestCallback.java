package app.core.omas.ui;

import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.GalritoMobileOmas;
import com.calnovik.omas.model.ClsWosUnitDetailOmas;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The unit field's suggestions on GalritoMobileOmas (written from its caller, as the WOS twin's WosUnitDropdownCallback
 * does it): the units of ReadGalritoUnit whose code holds the text typed, dropped down under the field while it has the
 * focus.
 */
public class UnitSuggestCallback implements Callback<List<ClsWosUnitDetailOmas>> {
    public final GalritoMobileOmas activity;
    public final String typed;

    public UnitSuggestCallback(GalritoMobileOmas activity, String typed) {
        this.activity = activity;
        this.typed = typed;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetailOmas>> call, Response<List<ClsWosUnitDetailOmas>> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        try {
            List<String> units = new ArrayList<>();
            for (ClsWosUnitDetailOmas unit : response.body()) {
                if (unit.getUnit() != null && unit.getUnit().toUpperCase().contains(typed.toUpperCase()) && !units.contains(unit.getUnit())) {
                    units.add(unit.getUnit());
                }
            }
            if (units.size() > 0) {
                activity.districtAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, units);
                activity.districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                activity.unitField.setAdapter(activity.districtAdapter);
                if (activity.unitField.hasFocus()) {
                    activity.unitField.showDropDown();
                }
            }
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitDetailOmas>> call, Throwable t) {
    }
}
