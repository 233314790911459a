/*
 * Shows closing GL rows in the activity's RecyclerView from a Retrofit response, or switches to
 * the no-data or failed-connection layout. Each response builds a new ClosingGlAdapter and
 * replaces any earlier one. The progress layout is hidden on every path that gets past the body
 * read, including HTTP errors and network failures.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.DashboardClosingGL;
import com.calnovik.general.mtbu.wos.model.ClsClosingGL;

import java.util.List;

import app.mapping.adapter2.ClosingGlAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClosingGlCallback implements Callback<List<ClsClosingGL>> {

    public final DashboardClosingGL activity;

    public ClosingGlCallback(final DashboardClosingGL dashboardClosingGL) {
        activity = dashboardClosingGL;
    }

    @Override
    public void onResponse(Call<List<ClsClosingGL>> call, Response<List<ClsClosingGL>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsClosingGL> data = response.body();
                // An empty list shows the no-data layout but leaves rvList's visibility and
                // adapter as they were.
                if (data.size() > 0) {
                    if (data.size() > 0) {
                        // The adapter is built with the whole list and the shiftFilter value the
                        // activity holds at this moment.
                        activity.adapter = new ClosingGlAdapter(activity, data, activity.shiftFilter, new ClosingGlAdapter.ClosingGlAdapterListener() {

                        });
                        activity.adapter.notifyDataSetChanged();
                        activity.rvList.setAdapter(activity.adapter);
                        activity.rvList.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.helpLayout.setVisibility(View.GONE);
                        activity.rvList.setVisibility(View.GONE);
                    }
                } else {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // This runs after either list branch, so the error and progress layouts hide and
                // the refresh spinner stops once rows or the empty state are on screen.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);
            } catch (Exception ex) {

            }
        } else {
            // An HTTP error status shows the failed-connection layout in place of the progress
            // layout.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsClosingGL>> call, Throwable t) {
        // A network failure shows the failed-connection layout and also stops the swipe-refresh
        // spinner.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
    }
}
