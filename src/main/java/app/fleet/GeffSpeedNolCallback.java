/*
 * Takes the reply to a request for ClsListGeffSpeedNol rows and switches the FormGeffDataSpeedNol
 * screen between its list, no-data, failed and loading views. A non-empty list gets a new
 * SpeedNolListAdapter, built with the form's defaultFilter and stored in its listAdapter field
 * before it is attached to the recycler. Every path hides the progress layout and stops the
 * swipe-refresh indicator, so a reply or a failure always ends the loading state.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormGeffDataSpeedNol;
import com.calnovik.general.mtbu.fpt.model.ClsListGeffSpeedNol;

import java.util.List;

import app.fpt.adapter.SpeedNolListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeffSpeedNolCallback implements Callback<List<ClsListGeffSpeedNol>> {

    public final FormGeffDataSpeedNol nol;

    public GeffSpeedNolCallback(FormGeffDataSpeedNol nol) {
        this.nol = nol;
    }

    @Override
    public void onFailure(Call<List<ClsListGeffSpeedNol>> call, Throwable t) {
        // Retrofit calls this when no HTTP reply arrives, so only the failed layout is shown.
        nol.failedLayout.setVisibility(View.VISIBLE);
        nol.progressLayout.setVisibility(View.GONE);
        nol.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsListGeffSpeedNol>> call, Response<List<ClsListGeffSpeedNol>> response) {
        // Only HTTP 2xx codes enter this branch; other codes fall to the else branch.
        if (response.isSuccessful()) {
            try {
                // A null body throws inside the try block and is handled by showing the failed
                // layout.
                List<ClsListGeffSpeedNol> reports = response.body();
                if (reports.size() > 0) {
                    if (reports.size() > 0) {
                        // Replaces any adapter from an earlier load, so the form's listAdapter
                        // always refers to the list now on screen.
                        nol.listAdapter = new SpeedNolListAdapter(nol, reports, nol.defaultFilter,
                                new SpeedNolListAdapter.Callback() {
                                });
                        nol.listAdapter.notifyDataSetChanged();
                        nol.recyclerView.setAdapter(nol.listAdapter);
                        nol.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        nol.noDataLayout.setVisibility(View.VISIBLE);
                        nol.helpLayout.setVisibility(View.GONE);
                        nol.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // The recycler is hidden on an empty result.
                    nol.noDataLayout.setVisibility(View.VISIBLE);
                    nol.recyclerView.setVisibility(View.GONE);
                }
                // Runs on both the list and the empty branch, so a successful reply hides a failed
                // layout left by an earlier attempt.
                nol.failedLayout.setVisibility(View.GONE);
                nol.progressLayout.setVisibility(View.GONE);
                nol.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                // The exception is not logged; the failed layout is the only sign shown.
                nol.failedLayout.setVisibility(View.VISIBLE);
                nol.progressLayout.setVisibility(View.GONE);
                nol.swipeRefresh.setRefreshing(false);
            }
        } else {
            // On an HTTP error the swipe indicator is stopped, as in onFailure.
            nol.failedLayout.setVisibility(View.VISIBLE);
            nol.progressLayout.setVisibility(View.GONE);
            nol.swipeRefresh.setRefreshing(false);
        }
    }
}
