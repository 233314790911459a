/*
 * Fills the PACDashboard RecyclerView from a Retrofit list response and switches its progress,
 * no-data and connection-failure layouts. A successful, non-empty body gets a PacDashboardAdapter
 * whose item listener overrides nothing, and the list is made visible. An empty body shows the
 * no-data layout instead. Each outcome hides the progress layout.
 */
package app.pac.handler;

import android.view.View;

import com.calnovik.general.mtbu.pac.activity.PACDashboard;
import com.calnovik.general.mtbu.pac.model.ClsPACDashboard;

import java.util.List;

import app.pac.adapter.PacDashboardAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PacDashboardCallback implements Callback<List<ClsPACDashboard>> {
    public final PACDashboard dashboard;

    public PacDashboardCallback(PACDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsPACDashboard>> call, Response<List<ClsPACDashboard>> response) {
        if (response.isSuccessful()) {

            final List<ClsPACDashboard> beritaList = response.body();
            if (beritaList.size() > 0) {

                if (beritaList.size() > 0) {
                    final PacDashboardAdapter adapter = new PacDashboardAdapter(beritaList,
                            new PacDashboardAdapter.ItemClickListener() {
                            });
                    dashboard.recyclerView.setAdapter(adapter);
                    // The list is shown only after its adapter is set, so it never appears empty
                    // while data exists.
                    dashboard.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    dashboard.noDataLayout.setVisibility(View.VISIBLE);
                    dashboard.bantuanLayout.setVisibility(View.GONE);
                    dashboard.recyclerView.setVisibility(View.GONE);
                }
            } else {
                // An empty body, for example zero items, shows the no-data layout. The list keeps
                // the visibility it already had.
                dashboard.noDataLayout.setVisibility(View.VISIBLE);
            }

            dashboard.progressLayout.setVisibility(View.GONE);
        } else {
            // An HTTP error counts as no data, not as a connection problem, and the
            // connection-failure layout is hidden.
            dashboard.noDataLayout.setVisibility(View.VISIBLE);
            dashboard.failedConnectLayout.setVisibility(View.GONE);
            dashboard.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsPACDashboard>> call, Throwable t) {
        // Only a transport failure, such as no network, shows the connection-failure layout.
        dashboard.failedConnectLayout.setVisibility(View.VISIBLE);
        dashboard.progressLayout.setVisibility(View.GONE);
    }
}
