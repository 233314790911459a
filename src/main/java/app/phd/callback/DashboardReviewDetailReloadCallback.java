/*
 * Handles a reload of the detail screen's review list. The full body replaces allReviews on the
 * activity, and localFilter is set to true. Items are shown when their status equals the selected
 * shift spinner entry, or all of them when ALL is selected. A new PhdReviewListAdapter is bound
 * when something matches; otherwise the no-data layout appears. Unsuccessful statuses, exceptions
 * and transport failures show the failed-connection layout, and progress is hidden in every case.
 */
package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetail;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import dashboard.review.adapter.PhdReviewListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DashboardReviewDetailReloadCallback implements Callback<List<ClsDashboardReviewMtbu>> {

    private final PHDDashboardReviewDetail detail;

    public DashboardReviewDetailReloadCallback(PHDDashboardReviewDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardReviewMtbu>> call, Response<List<ClsDashboardReviewMtbu>> response) {

        if (response.isSuccessful()) {
            try {
                // Stored ahead of filtering, so the fresh unfiltered list remains on the activity
                // even if binding throws.
                detail.allReviews = response.body();

                detail.localFilter = true;
                ArrayList<ClsDashboardReviewMtbu> filtered = new ArrayList<>();
                for (ClsDashboardReviewMtbu m : detail.allReviews) {
                    // Example: selection "B" over statuses A, B, B keeps two items, and ALL keeps
                    // three. toString is applied only on the status comparison; the ALL comparison
                    // uses the selected object.
                    if (detail.shiftSpinner.getSelectedItem().toString().equals(m.getStatus()) ||
                            detail.shiftSpinner.getSelectedItem().equals("ALL")) {
                        filtered.add(m);
                    }
                }
                if (filtered.size() > 0) {
                    if (filtered.size() > 0) {
                        // Each reload builds a new adapter with extraLabel and an empty marker
                        // listener instead of updating the old one.
                        detail.listAdapter = new PhdReviewListAdapter(detail, filtered, detail.extraLabel, new PhdReviewListAdapter.ReviewAdapterMarker() {

                        });
                        detail.listAdapter.notifyDataSetChanged();
                        detail.recyclerView.setAdapter(detail.listAdapter);
                        detail.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        detail.noDataLayout.setVisibility(View.VISIBLE);
                        detail.extraLayout.setVisibility(View.GONE);
                        detail.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // With no match, only noDataLayout is made visible, and the recycler keeps its
                    // previous state.
                    detail.noDataLayout.setVisibility(View.VISIBLE);
                }
                // Reached only after the loop and binding succeeded, so failure and progress views
                // are cleared together.
                detail.failedConnectLayout.setVisibility(View.GONE);
                detail.progressLayout.setVisibility(View.GONE);
                detail.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                detail.failedConnectLayout.setVisibility(View.VISIBLE);
                detail.progressLayout.setVisibility(View.GONE);
                detail.swipeRefresh.setRefreshing(false);
            }
        } else {
            // On an unsuccessful HTTP status the swipe-refresh indicator is not stopped, unlike
            // the other failure paths.
            detail.failedConnectLayout.setVisibility(View.VISIBLE);
            detail.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardReviewMtbu>> call, Throwable t) {
        detail.failedConnectLayout.setVisibility(View.VISIBLE);
        detail.progressLayout.setVisibility(View.GONE);
        detail.swipeRefresh.setRefreshing(false);
    }
}
