/*
 * Handles the Retrofit reply for the monthly production-header list on the dashboard activity,
 * filling its RecyclerView and switching its status layouts. BulananPeriodeCallback enqueues this
 * callback each time a period is picked in the spinner. When the list is non-empty, it then sends
 * a total-HM request for the same period, which TotalHmCallback answers. All state lives in the
 * dashboard's public fields, which are read and written directly. Those views, the spinner and the
 * secure preferences must therefore be set up before the request is sent.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesDashboardReviewHMBulanan;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

import app.times.adapter.ProduksiHeaderAdapter;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulananListCallback implements Callback<List<ClsTimesVwProduksiHeader>> {
    public final TimesDashboardReviewHMBulanan dashboard;

    public BulananListCallback(TimesDashboardReviewHMBulanan bulananActivity) {
        dashboard = bulananActivity;
    }

    @Override
    public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
        // A transport failure shows the retry layout and stops both the progress layout and the
        // pull-to-refresh indicator.
        dashboard.failedConnectLayout.setVisibility(View.VISIBLE);
        dashboard.progressLayout.setVisibility(View.GONE);
        dashboard.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
        if (response.isSuccessful()) {
            try {
                // A null body makes size() throw, and the catch below then skips every layout
                // update after it.
                List<ClsTimesVwProduksiHeader> listHeader = response.body();
                if (listHeader.size() > 0) {
                    if (listHeader.size() > 0) {
                        // The adapter is kept on the dashboard so other code can reach it. It gets
                        // the current search text, and its delete and open hooks do nothing on
                        // this screen.
                        dashboard.adapter = new ProduksiHeaderAdapter(dashboard, listHeader, dashboard.searchText, new ProduksiHeaderAdapter.ProduksiHeaderListener() {
                            @Override
                            public void onDelete(List<ClsTimesVwProduksiHeader> productions, ClsTimesVwProduksiHeader production, Integer position) {
                            }

                            @Override
                            public void onOpen(List<ClsTimesVwProduksiHeader> productions, ClsTimesVwProduksiHeader productionHeader, Integer position) {
                            }
                        });
                        dashboard.adapter.notifyDataSetChanged();
                        dashboard.recyclerView.setAdapter(dashboard.adapter);
                        dashboard.recyclerView.setVisibility(View.VISIBLE);
                        try {
                            // The total request reads the spinner's current selection, so it
                            // matches the period of the list just shown. Any exception while
                            // building it is ignored and the list stays visible.
                            ApiContainer.createAuthService().getTotalHm(dashboard.securePreferences.getString("token"), dashboard.spinnerPeriode.getSelectedItem().toString())
                                    .enqueue(new TotalHmCallback(dashboard));
                        } catch (Exception ignored) {

                        }
                    } else {
                        dashboard.noDataLayout.setVisibility(View.VISIBLE);
                        dashboard.helpLayout.setVisibility(View.GONE);
                        dashboard.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // An empty list only reveals the no-data layout, because the recycler was
                    // already hidden when the period was picked.
                    dashboard.noDataLayout.setVisibility(View.VISIBLE);
                }
                // Runs for both empty and non-empty lists, clearing the error and loading states
                // once the outcome is on screen.
                dashboard.failedConnectLayout.setVisibility(View.GONE);
                dashboard.progressLayout.setVisibility(View.GONE);
                dashboard.swipeRefresh.setRefreshing(false);
            } catch (Exception ignored) {
            }
        } else {
            // A non-2xx reply shows the retry layout but leaves the pull-to-refresh indicator
            // running.
            dashboard.failedConnectLayout.setVisibility(View.VISIBLE);
            dashboard.progressLayout.setVisibility(View.GONE);
        }
    }
}
