/*
 * Retrofit callback that lists maintenance records in CasListMaintenance. A non-empty body gets a
 * new CasMaintenanceAdapter set on the recycler view, which is then shown. An empty body shows the
 * no-data layout. An exception while handling a successful response, such as a null body, shows
 * the failed-connect layout just like an HTTP error or network failure. So every path hides the
 * progress layout.
 */
package app.cas.callback;

import android.view.View;

import com.calnovik.onepama.indo.cas.activity.CasListMaintenance;
import com.calnovik.onepama.indo.cas.model.ClsCasMaintenance;

import app.cas.adapter.CasMaintenanceAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceListCallback implements Callback<List<ClsCasMaintenance>> {

    public final CasListMaintenance maintenance;

    public MaintenanceListCallback(CasListMaintenance maintenance) {
        this.maintenance = maintenance;
    }

    @Override
    public void onResponse(Call<List<ClsCasMaintenance>> call, Response<List<ClsCasMaintenance>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsCasMaintenance> listUnit = response.body();
                List<ClsCasMaintenance> maintenances = new ArrayList<>();

                if (listUnit.size() > 0) {

                    if (listUnit.size() > 0) {
                        // The adapter wraps the response list itself and is stored on the
                        // activity, replacing any earlier adapter.
                        maintenance.adapter = new CasMaintenanceAdapter(maintenance, listUnit);
                        maintenance.unitRecyclerView.setAdapter(maintenance.adapter);
                        maintenance.adapter.notifyDataSetChanged();
                        // The no-data layout is not hidden here, so it keeps whatever visibility
                        // an earlier empty response gave it.
                        maintenance.unitRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        maintenance.noDataLayout.setVisibility(View.VISIBLE);
                        maintenance.unitRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // An empty list shows no-data and hides the recycler view.
                    maintenance.noDataLayout.setVisibility(View.VISIBLE);
                    maintenance.unitRecyclerView.setVisibility(View.GONE);
                }
                // Clearing the failed-connect layout here removes the error shown by an earlier
                // failed load once a load succeeds.
                maintenance.failedConnectLayout.setVisibility(View.GONE);
                maintenance.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                maintenance.failedConnectLayout.setVisibility(View.VISIBLE);
                maintenance.progressLayout.setVisibility(View.GONE);
            }
        } else {
            maintenance.failedConnectLayout.setVisibility(View.VISIBLE);
            maintenance.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsCasMaintenance>> call, Throwable t) {
        maintenance.failedConnectLayout.setVisibility(View.VISIBLE);
        maintenance.progressLayout.setVisibility(View.GONE);
    }
}
