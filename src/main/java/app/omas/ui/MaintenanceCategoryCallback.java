/*
 * Fills the category spinner of the maintenance list screen from the maintenance option list
 * returned by the server. Only categories whose department equals the department spinner's current
 * selection are kept, each once and in first-seen order. Picking a category then reloads the job
 * list for the activity's selected date.
 */
package app.omas.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.MaintenanceList;
import com.calnovik.omas.model.ClsSpinnerMaintenanceOmas;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceCategoryCallback implements Callback<List<ClsSpinnerMaintenanceOmas>> {

    public final MaintenanceList activity;

    public MaintenanceCategoryCallback(MaintenanceList maintenanceList) {
        this.activity = maintenanceList;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerMaintenanceOmas>> call, Response<List<ClsSpinnerMaintenanceOmas>> response) {
        // A non-2xx reply returns early and leaves the current category spinner and its adapter as
        // they are.
        if (!response.isSuccessful()) {
            return;
        }
        List<ClsSpinnerMaintenanceOmas> list2 = response.body();
        // Any exception while building the list, such as a null body, a null field or no
        // department selection, is caught and logged.
        try {
            ArrayList<String> categoryList = new ArrayList<>();
            // An empty list skips the rebuild, so the previous adapter and listener stay in place.
            if (list2.size() > 0) {
                for (ClsSpinnerMaintenanceOmas cat : list2) {
                    // With the department spinner on "Mech" and rows (Mech, Pump), (Elec, Pump),
                    // (Mech, Pump), (Mech, Valve), the category list becomes [Pump, Valve].
                    if (!categoryList.contains(cat.getCatagory()) && cat.getDepartemen().equals(this.activity.departmentSpinner.getSelectedItem().toString())) {
                        categoryList.add(cat.getCatagory());
                    }
                }
                this.activity.stringAdapter = new ArrayAdapter<>(this.activity, R.layout.temp_item_spinner3_omas, categoryList);
                this.activity.stringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                this.activity.categorySpinner.setAdapter(this.activity.stringAdapter);
                // The listener is attached after setAdapter; each category chosen here triggers a
                // reload for activity.selectedDate.
                this.activity.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        activity.getListMaintenanceMyJobByCategoryTanggal(activity.selectedDate);
                    }
                });
            }
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    /**
     * Failures are ignored; the spinner keeps whatever it showed before.
     */
    @Override
    public void onFailure(Call<List<ClsSpinnerMaintenanceOmas>> call, Throwable t) {
    }
}
