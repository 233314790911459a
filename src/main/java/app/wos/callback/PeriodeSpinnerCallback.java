/*
 * Builds the period spinner on the update-plan IBS screen from unit detail rows. It collects each
 * distinct periode value in the order first seen and sets them in a new ArrayAdapter. It then
 * hooks selection so that picking a period calls WosUpdatePlanIBS.loadEgiOptions. An empty list,
 * an error status or a network failure leaves the spinner as it was. Exceptions are logged at
 * debug level.
 */
package app.wos.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanIBS;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeriodeSpinnerCallback implements Callback<List<ClsWosUnitDetail>> {

    public final WosUpdatePlanIBS activity;

    public PeriodeSpinnerCallback(final WosUpdatePlanIBS wosUpdatePlanIBS) {
        activity = wosUpdatePlanIBS;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetail>> call, Response<List<ClsWosUnitDetail>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitDetail> items = response.body();

            try {
                ArrayList<String> periode = new ArrayList<>();
                if (items.size() > 0) {
                    // contains keeps the first occurrence of each period and keeps the order; for
                    // example, rows with periods A, B, A give the entries [A, B].
                    for (ClsWosUnitDetail item : items) {
                        if (!periode.contains(item.getPeriode())) {
                            periode.add(item.getPeriode());
                        }
                    }
                    activity.periodAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, periode);
                    activity.periodAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.periodSpinner.setAdapter(activity.periodAdapter);
                    // The listener is set after the adapter. On each selection, loadEgiOptions
                    // receives only the activity; position and id are not passed on.
                    activity.periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            WosUpdatePlanIBS.loadEgiOptions(activity);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                // Any exception here, for example from a null body, is logged with the message
                // "error", and the spinner keeps whatever was already set.
                ViewUtils.logDebugException(e, "error");
            }


        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitDetail>> call, Throwable t) {

    }
}
