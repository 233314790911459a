/*
 * Retrofit callback for the tank list request on the dashboard screen. A successful response with
 * a non-null body fills the RecyclerView with an AtgDashboardAdapter. Any other status, a null
 * body or a transport failure shows the failed-connect layout instead. Every path hides the
 * progress layout and stops the swipe-refresh spinner, so pull-to-refresh can be used again.
 */
package app;

import android.view.View;

import com.calnovik.general.ATGDashboard;
import com.calnovik.general.model.ClsATGDashboard;

import app.ui.list.AtgDashboardAdapter;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ATGListCallback implements Callback<List<ClsATGDashboard>> {
    public final ATGDashboard dashboard;

    public ATGListCallback(ATGDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsATGDashboard>> call, Response<List<ClsATGDashboard>> response) {
        if (response.isSuccessful() && response.body() != null) {
            List<ClsATGDashboard> itemList = response.body();

            // An empty but successful list shows the no-data layout and leaves the RecyclerView as
            // it was.
            if (itemList.size() > 0) {
                if (itemList.size() > 0) {
                    // The row click listener has an empty body, so tapping a row does nothing; its
                    // parameter named dashboard shadows the field inside the anonymous class.
                    dashboard.recyclerView.setAdapter(new AtgDashboardAdapter(itemList, new AtgDashboardAdapter.DashboardClickListener() {
                        @Override
                        public void onClick(ClsATGDashboard dashboard) {

                        }
                    }));
                    dashboard.recyclerView.setVisibility(View.VISIBLE);
                }
                else {
                    dashboard.helpLayout.setVisibility(View.VISIBLE);
                    dashboard.recyclerView.setVisibility(View.GONE);
                }
            }
            else {
                dashboard.noDataLayout.setVisibility(View.VISIBLE);
            }

            // Runs for both the filled list and the empty list, ending the loading state either
            // way.
            dashboard.progressLayout.setVisibility(View.GONE);
            dashboard.swipeRefresh.setRefreshing(false);
        }
        else {
            // A non-2xx status or a null body is treated the same as a connection failure.
            dashboard.failedConnectLayout.setVisibility(View.VISIBLE);
            dashboard.progressLayout.setVisibility(View.GONE);
            dashboard.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsATGDashboard>> call, Throwable t) {
        dashboard.failedConnectLayout.setVisibility(View.VISIBLE);
        dashboard.progressLayout.setVisibility(View.GONE);
        dashboard.swipeRefresh.setRefreshing(false);
    }
}
