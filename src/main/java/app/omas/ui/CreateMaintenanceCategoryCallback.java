/*
 * Fills the category spinner of the create-maintenance screen from a server list. Only entries
 * whose core and department match the texts currently selected in the core and department spinners
 * are kept. Each distinct category appears once, in first-seen order, in a new adapter stored on
 * the activity. Picking a category then calls loadLocationSpinner. An unsuccessful response, a
 * failed call or an empty list leaves the spinner as it was. An exception, such as a null body or
 * a spinner with no selection, is logged and the spinner is likewise left unchanged, because the
 * adapter is set only after the loop finishes.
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

public class CreateMaintenanceCategoryCallback implements Callback<List<ClsSpinnerMaintenanceOmas>> {
    /*=====================================  FIELD  ======================================================*/

    public final CreateMaintenanceOmas activity;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public CreateMaintenanceCategoryCallback(CreateMaintenanceOmas activity) {
        this.activity = activity;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onResponse(Call<List<ClsSpinnerMaintenanceOmas>> call, Response<List<ClsSpinnerMaintenanceOmas>> response) {
        if(response.isSuccessful()) {
            List<ClsSpinnerMaintenanceOmas> maintenanceOmas = response.body();
            try {
                List<String> unitItem = new ArrayList<String>();
                if (maintenanceOmas.size() > 0) {
                    for (ClsSpinnerMaintenanceOmas maintenance : maintenanceOmas) {
                        // The selected texts are read again for each item and compared exactly;
                        // for example, with core "A" and department "B" selected, an item with
                        // core "A" and department "C" is skipped.
                        if (maintenance.getCore().equals(activity.coreSpinner.getSelectedItem().toString())) {
                            if(maintenance.getDepartemen().equals(activity.departmentSpinner.getSelectedItem().toString())) {
                                // This duplicate check scans the list so far; a category met three
                                // times is kept once, at the position of its first occurrence.
                                if (!unitItem.contains(maintenance.getCatagory())) {
                                    unitItem.add(maintenance.getCatagory());
                                }
                            }
                        }
                    }

                    // The new adapter replaces any adapter stored in unitAdapter by an earlier
                    // response.
                    activity.unitAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, unitItem);
                    activity.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                    activity.categorySpinner.setAdapter(activity.unitAdapter);

                    // Each response sets a fresh listener, so the category spinner always hands
                    // selection changes to loadLocationSpinner with this activity.
                    activity.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            CreateMaintenanceOmas.loadLocationSpinner(activity);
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
     * A network failure is ignored: the spinner keeps its previous contents and nothing is
     * reported.
     */
    @Override
    public void onFailure(Call<List<ClsSpinnerMaintenanceOmas>> call, Throwable t) {

    }

    /*===================================  END CLASS  ====================================================*/
}
