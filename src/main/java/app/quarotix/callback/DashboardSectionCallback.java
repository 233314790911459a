/*
 * Retrofit callback that loads section values into the dashboard's unit spinner and then starts a
 * list reload. On a successful, non-empty response it adds each section not already in itemNames.
 * It then wraps itemNames in a new ArrayAdapter on unitSpinner and calls GetList with two empty
 * strings. Exceptions are logged through ViewUtils.logDebugException, and a failed call does
 * nothing.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexResponseTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardSectionCallback implements Callback<List<ClsDashboardRedoFilterSection>> {

    private final DashboardIndexResponseTime dashboard;

    public DashboardSectionCallback(DashboardIndexResponseTime dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterSection>> call, Response<List<ClsDashboardRedoFilterSection>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsDashboardRedoFilterSection> searchResult = response.body();
                if (searchResult.size() > 0) {
                    // Sections already in itemNames are skipped, so results X, Y, X added to an
                    // empty list give [X, Y].
                    for (ClsDashboardRedoFilterSection value : searchResult) {
                        if (!dashboard.itemNames.contains(value.getSect()) || dashboard.itemNames == null) {
                            dashboard.itemNames.add(value.getSect());
                        }
                    }

                    dashboard.stringAdapter = new ArrayAdapter<>(dashboard,R.layout.temp_item_spinner3, dashboard.itemNames);
                    dashboard.stringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    dashboard.unitSpinner.setAdapter(dashboard.stringAdapter);
                    // GetList is reached only for a non-empty response, after unitSpinner has
                    // received the rebuilt adapter.
                    dashboard.GetList("", "");
                    String selectedItem = (String) dashboard.unitSpinner.getSelectedItem();

                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterSection>> call, Throwable t) {
    }
}
