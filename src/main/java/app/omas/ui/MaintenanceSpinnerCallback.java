/*
 * Builds the activity-type choices for CreateMaintenanceOmas from the maintenance list. A row
 * counts only if its core, category and department equal the current selections of the three
 * spinners, and each matching activity name is added once. The result becomes the adapter of
 * activitySpinner, and choosing an entry there calls loadUnitSpinner, so the unit list follows the
 * activity choice.
 */
package app.omas.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.CreateMaintenanceOmas;
import com.calnovik.omas.model.ClsSpinnerMaintenanceOmas;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback for the activity spinner API request.
// Parse response into an List<String> to set as data source for the spinner.
public class MaintenanceSpinnerCallback implements Callback<List<ClsSpinnerMaintenanceOmas>> {
    public final CreateMaintenanceOmas activity;

    public MaintenanceSpinnerCallback(final CreateMaintenanceOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerMaintenanceOmas>> call, Response<List<ClsSpinnerMaintenanceOmas>> response) {
        if (response.isSuccessful()) {
            final List<ClsSpinnerMaintenanceOmas> result = response.body();
            final List<String> activityTypes;

            try {
                activityTypes = new ArrayList<>();

                // An empty list leaves activitySpinner and its listener as they were.
                if (result.size() > 0) {
                    for (ClsSpinnerMaintenanceOmas data : result) {
                        // Duplicate names are skipped by a linear contains check: rows A, B, A
                        // that all match the selections give the choices A and B. The spinner
                        // comparisons use exact string equals.
                        if (!activityTypes.contains(data.getActivity())
                                && data.getCore().equals(activity.coreSpinner.getSelectedItem().toString())
                                && data.getCatagory().equals(activity.categorySpinner.getSelectedItem().toString())
                                && data.getDepartemen().equals(activity.departmentSpinner.getSelectedItem().toString())) {
                            activityTypes.add(data.getActivity());
                        }
                    }

                    // The new adapter is stored in the activity's coreAdapter field as well as
                    // attached to activitySpinner.
                    activity.coreAdapter = new ArrayAdapter<String>(activity,
                            R.layout.temp_item_spinner3_omas, activityTypes);
                    activity.coreAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                    activity.activitySpinner.setAdapter(activity.coreAdapter);
                    activity.activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            CreateMaintenanceOmas.loadUnitSpinner(activity);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

            } catch (Exception e) {
                // Any exception, such as one from a spinner with no selected item, is logged. If
                // it happens while matching rows, activitySpinner is not updated.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerMaintenanceOmas>> call, Throwable t) {

    }
}
