/*
 * Retrofit callback that fills the location spinner of CreateMaintenanceOmas with the districts
 * found in a server list. On a successful response it collects each district once, in first-seen
 * order, and builds an ArrayAdapter from them. It stores that adapter in the activity's
 * shiftAdapter and attaches it to locationSpinner. A failure, an unsuccessful response or an empty
 * list leaves the spinner as it was.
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

public class DistrictSpinnerCallback implements Callback<List<ClsSpinnerMaintenanceOmas>> {

    public final CreateMaintenanceOmas activity;

    public DistrictSpinnerCallback(CreateMaintenanceOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerMaintenanceOmas>> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerMaintenanceOmas>> call, Response<List<ClsSpinnerMaintenanceOmas>> response) {
        if (response.isSuccessful())
        {
            List<ClsSpinnerMaintenanceOmas> list = response.body();
            try
            {
                List<String> listString = new ArrayList<> ();
                // An empty list keeps the spinner's earlier adapter instead of showing an empty
                // one.
                if (list.size() > 0)
                {
                    for (ClsSpinnerMaintenanceOmas eq : list)
                    {
                        // Each district is kept once: for districts A, B, A the spinner shows A,
                        // B. The contains check scans the list each time, so the loop grows with
                        // the square of the list size.
                        if (!listString.contains(eq.getDistrict()))
                        {
                            listString.add(eq.getDistrict());
                        }
                    }
                    activity.shiftAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3_omas, listString);
                    activity.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                    activity.locationSpinner.setAdapter(activity.shiftAdapter);
                    // Both listener methods are empty, so picking a district triggers nothing
                    // here.
                    activity.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }
            catch (Exception ex)
            {
                // Any exception while building the list, such as one from a missing body, is
                // logged, and the spinner keeps its earlier adapter.
                ViewUtils.logException(ex, "error");
            }
        }
    }
}
