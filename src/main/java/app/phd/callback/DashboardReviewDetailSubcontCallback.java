/*
 * Handles the subcontractor detail review list. The whole body is kept in the activity's allItems,
 * and dataLoaded is set to true. Items are shown when their status equals the selected shift
 * spinner entry, or all of them when ALL is selected. Matches are bound through a new
 * SubcontReviewAdapter, and an empty result shows the no-data layout. Exceptions, unsuccessful
 * statuses and transport failures show the error layout, and progress is hidden on every path.
 */
package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetailSubcont;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import dashboard.review.adapter.SubcontReviewAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DashboardReviewDetailSubcontCallback implements Callback<List<ClsDashboardReviewMtbu>> {

    private final PHDDashboardReviewDetailSubcont subcont;

    public DashboardReviewDetailSubcontCallback(PHDDashboardReviewDetailSubcont subcont) {
        this.subcont = subcont;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardReviewMtbu>> call, Response<List<ClsDashboardReviewMtbu>> response) {

        if (response.isSuccessful()) {
            try {
                // allItems is set before filtering, and dataLoaded is set right after, so both
                // hold even when a later step throws.
                subcont.allItems = response.body();

                subcont.dataLoaded = true;
                ArrayList<ClsDashboardReviewMtbu> filtered = new ArrayList<>();
                for (ClsDashboardReviewMtbu m : subcont.allItems) {
                    // Statuses S, T, S with selection "S" keep two items; ALL keeps all three. The
                    // ALL test compares the selected object itself, not its toString.
                    if (subcont.shiftSpinner.getSelectedItem().toString().equals(m.getStatus()) ||
                            subcont.shiftSpinner.getSelectedItem().equals("ALL")) {
                        filtered.add(m);
                    }
                }
                if (filtered.size() > 0) {
                    if (filtered.size() > 0) {
                        // A new SubcontReviewAdapter receives the filtered list, extraLabel and an
                        // empty marker listener.
                        subcont.adapter = new SubcontReviewAdapter(subcont, filtered, subcont.extraLabel, new SubcontReviewAdapter.ReviewAdapterMarker() {

                        });
                        subcont.adapter.notifyDataSetChanged();
                        subcont.recyclerView.setAdapter(subcont.adapter);
                        subcont.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        subcont.noDataLayout.setVisibility(View.VISIBLE);
                        subcont.extraLayout.setVisibility(View.GONE);
                        subcont.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Only noDataLayout changes when nothing matches; the recycler keeps its
                    // adapter and visibility.
                    subcont.noDataLayout.setVisibility(View.VISIBLE);
                }
                // Cleared only when nothing above threw.
                subcont.errorLayout.setVisibility(View.GONE);
                subcont.progressLayout.setVisibility(View.GONE);
                subcont.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                subcont.errorLayout.setVisibility(View.VISIBLE);
                subcont.progressLayout.setVisibility(View.GONE);
                subcont.swipeRefresh.setRefreshing(false);
            }
        } else {
            // This branch leaves the swipe-refresh indicator running, whereas the catch block and
            // onFailure stop it.
            subcont.errorLayout.setVisibility(View.VISIBLE);
            subcont.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardReviewMtbu>> call, Throwable t) {
        subcont.errorLayout.setVisibility(View.VISIBLE);
        subcont.progressLayout.setVisibility(View.GONE);
        subcont.swipeRefresh.setRefreshing(false);
    }
}
