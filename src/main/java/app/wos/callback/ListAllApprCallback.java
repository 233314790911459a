/*
 * Turns the server's unit activity-location list into the EGI filter spinner of the approval list
 * screen, then loads the list. The spinner's selection is copied into the activity's locationCode.
 * Each later selection reloads the list with the filter string given at construction. An empty
 * list, an unsuccessful response or a transport failure leaves the spinner untouched.
 */
package app.wos.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.wos.activity.WosListAllApprActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListAllApprCallback implements Callback<List<ClsWosUnitActLoc>> {
    public final WosListAllApprActivity activity;
    public final String filter;
    public ListAllApprCallback(WosListAllApprActivity activity, String filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call2, Response<List<ClsWosUnitActLoc>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitActLoc> actLocList = response.body();
            try {
                ArrayList<String> unique = new ArrayList<>();
                if (actLocList.size() > 0) {
                    if (actLocList.size() > 0) {
                        // "All" always comes first, so it is the initial selection read below;
                        // EGIs follow in first-seen order without duplicates, e.g. A, B, A gives
                        // All, A, B.
                        unique.add("All");
                        for (ClsWosUnitActLoc actLoc : actLocList) {
                            if (!unique.contains(actLoc.getEgi()))
                                unique.add(actLoc.getEgi());
                        }
                        activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, unique);
                        activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        activity.egiSpinner.setAdapter(activity.spinnerAdapter);
                        // Read right after the adapter is set, so locationCode starts as "All"
                        // before the first loadList call.
                        activity.locationCode = activity.egiSpinner.getSelectedItem().toString();
                        activity.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // The selection is read back from the spinner rather than taken
                                // from the position argument.
                                activity.locationCode = activity.egiSpinner.getSelectedItem().toString();
                                activity.loadList(filter);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) { }
                        });
                        activity.loadList(filter);
                    }
                }
            } catch (Exception ex) {
                // A null body fails at size() and lands here, where it is only logged.
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call2, Throwable t) {

    }
}
