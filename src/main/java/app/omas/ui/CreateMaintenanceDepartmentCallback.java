/*
 * Builds the department spinner from a server list of maintenance entries, with one item per
 * distinct department in first-seen order and no filtering by other selections. The new adapter is
 * stored in activity.activityAdapter, and choosing a department calls loadMaintenanceSpinner on
 * the activity. The category callback filters on the department selected here, so this spinner
 * needs an adapter and a selection before category data is processed; otherwise that callback logs
 * an exception. Failures, unsuccessful responses and empty lists leave the spinner unchanged.
 * Exceptions such as a null body are logged and not rethrown.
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

public class CreateMaintenanceDepartmentCallback implements Callback<List<ClsSpinnerMaintenanceOmas>> {
    /*=====================================  FIELD  ======================================================*/

    public final CreateMaintenanceOmas activity;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public CreateMaintenanceDepartmentCallback(CreateMaintenanceOmas activity) {
        this.activity = activity;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onResponse(Call<List<ClsSpinnerMaintenanceOmas>> call, Response<List<ClsSpinnerMaintenanceOmas>> response) {
        if(response.isSuccessful()) {
            List<ClsSpinnerMaintenanceOmas> maintenanceOmas = response.body();
            try {
                List<String> unitItem = new ArrayList<String>();
                // An empty list skips adapter creation, so any earlier department adapter and
                // listener stay in place.
                if (maintenanceOmas.size() > 0) {
                    for (ClsSpinnerMaintenanceOmas maintenance : maintenanceOmas) {
                        // For example, departments "X", "Y", "X" produce the items ["X", "Y"].
                        if (!unitItem.contains(maintenance.getDepartemen())) {
                            unitItem.add(maintenance.getDepartemen());
                        }
                    }

                    activity.activityAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, unitItem);
                    activity.activityAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                    activity.departmentSpinner.setAdapter(activity.activityAdapter);

                    // The listener is replaced on every successful non-empty response.
                    activity.departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            CreateMaintenanceOmas.loadMaintenanceSpinner(activity);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }

            } catch (Exception e) {
                ViewUtils.logException(e, "error");
            }
        }
    }

    /**
     * A network failure leaves the spinner untouched and is not reported.
     */
    @Override
    public void onFailure(Call<List<ClsSpinnerMaintenanceOmas>> call, Throwable t) {

    }

    /*===================================  END CLASS  ====================================================*/
}
