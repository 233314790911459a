/*
 * Takes the reply to a request for ClsListGeff rows and switches the FormGeffListHourly screen
 * between its list, no-data, failed-connection and loading views. On a non-empty list it builds an
 * HourlyListAdapter from the rows and the form's header, stores it in the form's adapter field and
 * attaches it to the recycler. Every path hides the progress layout and stops the swipe-refresh
 * indicator, so the screen does not stay in its loading state after a reply or a failure.
 */
package app.fleet;

import android.util.Log;
import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormGeffListHourly;
import com.calnovik.general.mtbu.fpt.model.ClsListGeff;

import java.util.List;

import app.fpt.adapter.HourlyListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeffHourlyCallback implements Callback<List<ClsListGeff>> {

    public final FormGeffListHourly hourly;

    public GeffHourlyCallback(FormGeffListHourly hourly) {
        this.hourly = hourly;
    }

    /**
     * Retrofit calls this when no HTTP reply arrives, such as on a network error, so only the
     * failed-connection layout is shown.
     */
    @Override
    public void onFailure(Call<List<ClsListGeff>> call, Throwable t) {
        hourly.failedConnectLayout.setVisibility(View.VISIBLE);
        hourly.progressLayout.setVisibility(View.GONE);
        hourly.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsListGeff>> call, Response<List<ClsListGeff>> response) {
        // isSuccessful is true only for HTTP 2xx codes; any other code goes to the else branch
        // even though the call completed.
        if (response.isSuccessful()) {
            try {
                // A null body throws inside the try block and is handled like a failed
                // connection in the catch below.
                List<ClsListGeff> reports = response.body();
                if (reports.size() > 0) {
                    if (reports.size() > 0) {
                        // Each load builds a new adapter and stores it on the form, replacing the
                        // one from an earlier refresh; the anonymous Callback has an empty body.
                        hourly.adapter = new HourlyListAdapter(hourly, reports, hourly.header,
                                new HourlyListAdapter.Callback() {
                                });
                        hourly.adapter.notifyDataSetChanged();
                        hourly.recyclerView.setAdapter(hourly.adapter);
                        hourly.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        hourly.noDataLayout.setVisibility(View.VISIBLE);
                        hourly.secondaryLayout.setVisibility(View.GONE);
                        hourly.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // The recycler is hidden here, so its earlier contents do not stay visible.
                    hourly.noDataLayout.setVisibility(View.VISIBLE);
                    hourly.recyclerView.setVisibility(View.GONE);
                }
                // Reached on both the list and the empty branch, so a successful reply clears a
                // failed-connection layout left by an earlier attempt.
                hourly.failedConnectLayout.setVisibility(View.GONE);
                hourly.progressLayout.setVisibility(View.GONE);
                hourly.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                // The exception is logged under this tag while the user only sees the
                // failed-connection layout.
                Log.e("GeffHourlyCallback", "Failed to show hourly list", e);
                hourly.failedConnectLayout.setVisibility(View.VISIBLE);
                hourly.progressLayout.setVisibility(View.GONE);
                hourly.swipeRefresh.setRefreshing(false);
            }
        } else {
            // On an HTTP error the swipe indicator is stopped, as in onFailure.
            hourly.failedConnectLayout.setVisibility(View.VISIBLE);
            hourly.progressLayout.setVisibility(View.GONE);
            hourly.swipeRefresh.setRefreshing(false);
        }
    }


}
