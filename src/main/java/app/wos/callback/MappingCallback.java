package app.wos.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.activity.WosListHapusGL;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The shifts (FTW/GetSpinnerShiftFatigueCheck) of WosListHapusGL's shift spinner: each mapped shift once, as the
 * other GL lists (ReviewWoShiftCallback) take them. The spinner's own listener reads the chosen shift and loads the GLs.
 */
public class MappingCallback implements Callback<List<ClsSpinnerShiftFatigueCheck>> {
    public final WosListHapusGL activity;

    public MappingCallback(WosListHapusGL activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        try {
            ArrayList<String> shifts = new ArrayList<>();
            for (ClsSpinnerShiftFatigueCheck shift : response.body()) {
                if (!shifts.contains(shift.getShift()) && shift.getMapping()) shifts.add(shift.getShift());
            }
            if (shifts.isEmpty()) return;
            activity.dropdownAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, shifts);
            activity.dropdownAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            activity.shiftSpinner.setAdapter(activity.dropdownAdapter);
            activity.selectedShift = activity.shiftSpinner.getSelectedItem().toString();
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
    }
}
