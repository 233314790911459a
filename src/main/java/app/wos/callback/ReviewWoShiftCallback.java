/*
 * Fills the shift spinner of the work-order review screen from the server's shift list and records
 * the initial selection in selectedShift. Only shifts whose mapping flag is true are offered, each
 * once. Unsuccessful responses and transport failures change nothing.
 */
package app.wos.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.activity.WosReviewWoGL;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewWoShiftCallback implements Callback<List<ClsSpinnerShiftFatigueCheck>> {
    public final WosReviewWoGL activity;
    public ReviewWoShiftCallback(WosReviewWoGL activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call2, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
        if (response.isSuccessful()) {
            List<ClsSpinnerShiftFatigueCheck> list_shift = response.body();
            try {
                ArrayList<String> unique = new ArrayList<>();
                if (list_shift.size() > 0) {
                    if (list_shift.size() > 0) {
                        // Keeps first-seen order, e.g. (DS, true), (NS, false), (DS, true) gives
                        // just DS.
                        for (ClsSpinnerShiftFatigueCheck actLoc : list_shift) {
                            if (!unique.contains(actLoc.getShift()) && actLoc.getMapping())
                                unique.add(actLoc.getShift());
                        }
                        activity.unitAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3, unique);
                        activity.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        activity.shiftSpinner.setAdapter(activity.unitAdapter);
                        // If no shift is mapped, the adapter is empty, getSelectedItem returns
                        // null and toString throws; the catch logs it, the spinner is left empty
                        // and selectedShift keeps its old value.
                        activity.selectedShift = activity.shiftSpinner.getSelectedItem().toString();
                    }
                }
            } catch (Exception ex) {
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call2, Throwable t) {

    }
}
