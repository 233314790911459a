/*
 * Handles a reload of the leave-detail review list. The full body replaces the activity's
 * allReviews, and localFilter is set to true. Items are kept when their status equals the selected
 * shift spinner entry, or all of them when ALL is selected. Matches go to a new
 * PhdReviewListAltAdapter, and no match shows the no-data layout. Any exception, unsuccessful
 * status or transport failure shows the failed-connection layout, and progress is always hidden.
 */
package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetailCuti;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import dashboard.review.adapter.PhdReviewListAltAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DashboardReviewDetailCutiReloadCallback implements Callback<List<ClsDashboardReviewMtbu>> {

    private final PHDDashboardReviewDetailCuti cuti;

    public DashboardReviewDetailCutiReloadCallback(PHDDashboardReviewDetailCuti cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardReviewMtbu>> call, Response<List<ClsDashboardReviewMtbu>> response) {

        if (response.isSuccessful()) {
            try {
                // Replaces the stored list before filtering, so a later exception still leaves the
                // new unfiltered body on the activity.
                cuti.allReviews = response.body();

                cuti.localFilter = true;
                ArrayList<ClsDashboardReviewMtbu> filtered = new ArrayList<>();
                for (ClsDashboardReviewMtbu m : cuti.allReviews) {
                    // For statuses P, Q, P with selection "P", two items pass; with ALL, all three
                    // pass. The ALL check compares the selected object rather than its toString.
                    if (cuti.shiftSpinner.getSelectedItem().toString().equals(m.getStatus()) ||
                            cuti.shiftSpinner.getSelectedItem().equals("ALL")) {
                        filtered.add(m);
                    }
                }
                if (filtered.size() > 0) {
                    if (filtered.size() > 0) {
                        // A fresh adapter is built on each reload and receives extraLabel plus an
                        // empty marker listener.
                        cuti.listAdapter = new PhdReviewListAltAdapter(cuti, filtered, cuti.extraLabel, new PhdReviewListAltAdapter.ReviewAdapterMarker() {

                        });
                        cuti.listAdapter.notifyDataSetChanged();
                        cuti.recyclerView.setAdapter(cuti.listAdapter);
                        cuti.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        cuti.noDataLayout.setVisibility(View.VISIBLE);
                        cuti.extraLayout.setVisibility(View.GONE);
                        cuti.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // An empty filter result only shows noDataLayout and keeps the recycler's
                    // current adapter and visibility.
                    cuti.noDataLayout.setVisibility(View.VISIBLE);
                }
                // Clearing the failure and progress views happens only when no exception was
                // thrown above.
                cuti.failedConnectLayout.setVisibility(View.GONE);
                cuti.progressLayout.setVisibility(View.GONE);
                cuti.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                cuti.failedConnectLayout.setVisibility(View.VISIBLE);
                cuti.progressLayout.setVisibility(View.GONE);
                cuti.swipeRefresh.setRefreshing(false);
            }
        } else {
            // The swipe-refresh indicator keeps spinning on this path, unlike the catch block and
            // onFailure.
            cuti.failedConnectLayout.setVisibility(View.VISIBLE);
            cuti.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardReviewMtbu>> call, Throwable t) {
        cuti.failedConnectLayout.setVisibility(View.VISIBLE);
        cuti.progressLayout.setVisibility(View.GONE);
        cuti.swipeRefresh.setRefreshing(false);
    }
}
