/*
 * Builds the unit spinner of the create-maintenance screen from the maintenance option list the
 * server returns. A unit is kept only when its core, category, department and activity all equal
 * the current selections of the four matching spinners, and each unit name appears once in
 * first-seen order. The resulting adapter is stored in the screen's categoryAdapter field and set
 * on unitSpinner.
 */
package app.omas.ui;

import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.CreateMaintenanceOmas;
import com.calnovik.omas.model.ClsSpinnerMaintenanceOmas;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinnerMaintenanceCallback implements Callback<List<ClsSpinnerMaintenanceOmas>> {
    public final CreateMaintenanceOmas activity;

    public SpinnerMaintenanceCallback(CreateMaintenanceOmas activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, and the unit spinner keeps its previous adapter.
     */
    @Override
    public void onFailure(Call<List<ClsSpinnerMaintenanceOmas>> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerMaintenanceOmas>> call, Response<List<ClsSpinnerMaintenanceOmas>> response) {
        ClsSpinnerMaintenanceOmas unit;
        // A non-2xx reply skips everything, leaving the unit spinner unchanged.
        if (response.isSuccessful()) {
            List<ClsSpinnerMaintenanceOmas> data = response.body();
            try {
                ArrayList<String> unitList = new ArrayList<>();
                // An empty list leaves the previous unit adapter in place rather than clearing it.
                if (data.size() > 0) {
                    for (Iterator<ClsSpinnerMaintenanceOmas> it = data.iterator(); it.hasNext(); ) {
                        unit = it.next();
                        // If the spinners read core A, category B, department C and activity D,
                        // only rows carrying those same four values add their unit; a row
                        // differing in any one field is skipped, and a repeated unit is added
                        // once.
                        if (!unitList.contains(unit.getUnit())
                                && unit.getCore().equals(activity.coreSpinner.getSelectedItem().toString())
                                && unit.getCatagory().equals(activity.categorySpinner.getSelectedItem().toString())
                                && unit.getDepartemen().equals(activity.departmentSpinner.getSelectedItem().toString())
                                && unit.getActivity().equals(activity.activitySpinner.getSelectedItem().toString())) {
                            unitList.add(unit.getUnit());
                        }
                    }
                    activity.categoryAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3_omas, unitList);
                    activity.categoryAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                    activity.unitSpinner.setAdapter(activity.categoryAdapter);
                }
            } catch (Exception e) {
                // A null body, a null field or a spinner with no selection throws inside the try
                // and is logged here.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }
}
