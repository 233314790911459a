/*
 * Fills the shift spinner on the create-WO screen with each distinct shift whose mapping flag is
 * true, in the order first seen. Each selection reloads the data that depends on the shift: first
 * the IBS data through the static refreshDataIBS, then the operator name, then plan and actual. An
 * empty list, an error status or a network failure leaves the spinner and its listener unchanged.
 * Exceptions are logged at debug level.
 */
package app.wos.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftSpinnerCallback implements Callback<List<ClsSpinnerShiftFatigueCheck>> {

    public final WosCreateWOActivity activity;

    public ShiftSpinnerCallback(final WosCreateWOActivity wosCreateWOActivity) {
        activity = wosCreateWOActivity;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
        if (response.isSuccessful()) {
            List<ClsSpinnerShiftFatigueCheck> items = response.body();

            try {
                ArrayList<String> shift = new ArrayList<>();
                if (items.size() > 0) {
                    for (ClsSpinnerShiftFatigueCheck item : items) {
                        // Rows whose mapping flag is false are dropped, and repeated names are
                        // added once; for example, rows (A, true), (A, true), (B, false) give [A].
                        if (!shift.contains(item.getShift()) && item.getMapping()) {
                            shift.add(item.getShift());
                        }
                    }
                    // The adapter is stored in the activity's pitAdapter field, although it is
                    // attached to spn_shift.
                    activity.pitAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, shift);
                    activity.pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.spn_shift.setAdapter(activity.pitAdapter);
                    // The listener is set after the adapter is attached.
                    activity.spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The three loads run in this order on every selection. None of them
                            // receives the position or view; refreshDataIBS is given only the
                            // activity.
                            WosCreateWOActivity.refreshDataIBS(activity);
                            activity.loadOperatorName();
                            activity.loadPlanActual();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                // An exception, for example from a null body, is logged with the message "error".
                // Anything set on the spinner before it was thrown stays in place.
                ViewUtils.logDebugException(e, "error");
            }


        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

    }
}
