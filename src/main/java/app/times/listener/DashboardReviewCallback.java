/*
 * Retrofit callback that loads production header rows into the list of TimesDashboardReviewDaily.
 * A successful response with at least one row builds a new NrpHeaderAdapter with the screen's
 * search text and sets it on the recycler view; an empty list shows the no-data layout instead. On
 * the success paths the failed-connect and progress layouts are hidden and the swipe refresh
 * stops. An HTTP error or a network failure shows the failed-connect layout instead.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesDashboardReviewDaily;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

import app.times.adapter.NrpHeaderAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardReviewCallback implements Callback<List<ClsTimesVwProduksiHeader>> {
    public final TimesDashboardReviewDaily daily;

    public DashboardReviewCallback(TimesDashboardReviewDaily timesDashboardReviewDaily) {
        this.daily = timesDashboardReviewDaily;
    }

    public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsTimesVwProduksiHeader> times = response.body();
                if (times.size() > 0) {
                    if (times.size() > 0) {
                        // A fresh adapter replaces daily.adapter on every response, so any earlier
                        // adapter state is dropped; the listener passed in overrides nothing.
                        daily.adapter = new NrpHeaderAdapter(daily, times, daily.searchText, new NrpHeaderAdapter.NrpHeaderListener() {
                        });
                        daily.adapter.notifyDataSetChanged();
                        daily.recyclerView.setAdapter(daily.adapter);
                        daily.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        daily.noDataLayout.setVisibility(View.VISIBLE);
                        daily.helpLayout.setVisibility(View.GONE);
                        daily.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Only the no-data layout changes here; the recycler view keeps its last
                    // visibility.
                    daily.noDataLayout.setVisibility(View.VISIBLE);
                }
                daily.failedConnectLayout.setVisibility(View.GONE);
                daily.progressLayout.setVisibility(View.GONE);
                daily.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                e.toString();
            }
        } else {
            // The HTTP error path and onFailure reset the same three views.
            daily.failedConnectLayout.setVisibility(View.VISIBLE);
            daily.progressLayout.setVisibility(View.GONE);
            daily.swipeRefresh.setRefreshing(false);
        }
    }

    public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
        daily.failedConnectLayout.setVisibility(View.VISIBLE);
        daily.progressLayout.setVisibility(View.GONE);
        daily.swipeRefresh.setRefreshing(false);
    }
}
