/*
 * Retrofit callback that shows the maintenance list in VhmsListMaintenance. A non-empty body gets
 * a new MaintenanceAdapter on the unit recycler, and an empty body shows the no-data layout. Both
 * of these hide the failed-connection and loading layouts. A failed call, a non-2xx response or an
 * exception thrown while reading the body shows the failed-connection layout and hides loading.
 */
package app.torvalix.callback;

import android.view.View;

import com.calnovik.onepama.indo.vhms.activity.VhmsListMaintenance;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance;

import app.torvalix.recycler.MaintenanceAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceListCallback implements Callback<List<ClsVhmsMaintenance>> {

    public final VhmsListMaintenance activity;

    public MaintenanceListCallback(VhmsListMaintenance activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsVhmsMaintenance>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsVhmsMaintenance>> call, Response<List<ClsVhmsMaintenance>> response) {
        if (response.isSuccessful()) {
            // Any exception here, such as a null body, shows the failed-connection layout.
            try {
                List<ClsVhmsMaintenance> data = response.body();
                List<ClsVhmsMaintenance> result = new ArrayList<>();

                if (data.size() > 0) {
                    if (data.size() > 0) {
                        // A new adapter is built for each response and holds the body list itself,
                        // since the constructor assigns it directly.
                        activity.adapter = new MaintenanceAdapter(activity, data);
                        activity.unitRecycler.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();
                        activity.unitRecycler.setVisibility(View.VISIBLE);
                    }
                    else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.unitRecycler.setVisibility(View.GONE);
                    }
                }
                else {
                    // Only the no-data layout is shown here; the recycler keeps its current
                    // visibility.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Hides a failed-connection layout left from an earlier attempt once data has
                // arrived.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
            }
            catch (Exception e) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
            }
        }
        else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
