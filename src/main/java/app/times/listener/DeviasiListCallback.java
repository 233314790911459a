/*
 * Retrofit callback that fills the HM deviation screen's list from the server and sets its status
 * panels. A successful, non-empty result builds a DeviationHmAdapter with the screen's
 * pendingValue and shows the list. An empty result shows the no-data panel. A network failure or
 * an unsuccessful status shows the failed-connection panel. The visibility values are the raw View
 * constants, 0 for VISIBLE and 8 for GONE.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesDeviasiHMOLvsManual;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

import java.util.List;

import app.times.adapter.DeviationHmAdapter;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class DeviasiListCallback implements Callback<List<ClsTimesVwProduksiHeader>> {
    public final TimesDeviasiHMOLvsManual timesDeviasiHMOLvsManual;

    public DeviasiListCallback(TimesDeviasiHMOLvsManual timesDeviasiHMOLvsManual) {
        this.timesDeviasiHMOLvsManual = timesDeviasiHMOLvsManual;
    }

    /**
     * On a network failure the failed panel is shown, loading is hidden and the pull-to-refresh
     * indicator is stopped.
     */
    public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable throwable) {
        this.timesDeviasiHMOLvsManual.failedConnectLayout.setVisibility(0);
        this.timesDeviasiHMOLvsManual.loadingLayout.setVisibility(8);
        this.timesDeviasiHMOLvsManual.swipeRefresh.setRefreshing(false);
    }

    public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
        if (response.isSuccessful()) {
            // Any exception in this block, such as one from a null body, is ignored, which leaves
            // the loading panel and refresh indicator as they were.
            try {
                List<ClsTimesVwProduksiHeader> body = response.body();
                if (body.size() > 0) {
                    if (body.size() > 0) {
                        TimesDeviasiHMOLvsManual timesDeviasiHMOLvsManual2 = this.timesDeviasiHMOLvsManual;
                        // The edit callback is empty, so editing a row has no effect through this
                        // adapter.
                        timesDeviasiHMOLvsManual2.adapter = new DeviationHmAdapter(timesDeviasiHMOLvsManual2, body, timesDeviasiHMOLvsManual2.pendingValue, new DeviationHmAdapter.DeviationCallback() {
                            @Override
                            public void onEdit(ClsTimesVwProduksiHeader clsTimesVwProduksiHeader) {
                            }
                        });
                        this.timesDeviasiHMOLvsManual.adapter.notifyDataSetChanged();
                        this.timesDeviasiHMOLvsManual.recyclerView.setAdapter(this.timesDeviasiHMOLvsManual.adapter);
                        this.timesDeviasiHMOLvsManual.recyclerView.setVisibility(0);
                    } else {
                        this.timesDeviasiHMOLvsManual.noDataLayout.setVisibility(0);
                        this.timesDeviasiHMOLvsManual.bantuanLayout.setVisibility(8);
                        this.timesDeviasiHMOLvsManual.recyclerView.setVisibility(8);
                    }
                } else {
                    // Empty list: the no-data panel is shown, and the recycler view keeps its
                    // earlier visibility.
                    this.timesDeviasiHMOLvsManual.noDataLayout.setVisibility(0);
                }
                // Reached in both the list case and the empty case, so the loading and failed
                // panels are cleared and refreshing stops.
                this.timesDeviasiHMOLvsManual.failedConnectLayout.setVisibility(8);
                this.timesDeviasiHMOLvsManual.loadingLayout.setVisibility(8);
                this.timesDeviasiHMOLvsManual.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
            }
        } else {
            // Unsuccessful HTTP status: the failed panel is shown and loading is hidden, while the
            // refresh indicator is left as it is.
            this.timesDeviasiHMOLvsManual.failedConnectLayout.setVisibility(0);
            this.timesDeviasiHMOLvsManual.loadingLayout.setVisibility(8);
        }
    }
}
