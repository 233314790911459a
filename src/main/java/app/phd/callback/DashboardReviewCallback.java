/*
 * Receives the dashboard review list and shows only the items whose seph value equals the text of
 * the selected shift spinner entry. When items match, the activity gets a new PHDReviewAdapter in
 * "pama" mode and its recycler is shown. When none match, the no-data layout is shown. An
 * exception while filtering or binding, an unsuccessful HTTP status and a transport failure all
 * show the failed layout. Every path hides the loading layout.
 */
package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReview;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import dashboard.review.adapter.PHDReviewAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DashboardReviewCallback implements Callback<List<ClsDashboardReviewMtbu>> {

    private final PHDDashboardReview review;

    public DashboardReviewCallback(PHDDashboardReview review) {
        this.review = review;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardReviewMtbu>> call, Response<List<ClsDashboardReviewMtbu>> response) {
        if (response.isSuccessful()) {
            try {
                // The body is iterated without a null check; a null body throws and is handled
                // by the catch below.
                List<ClsDashboardReviewMtbu> reviews = response.body();

                // Filtering runs on the client against the spinner selection at the moment the
                // response arrives. Items whose seph differs from that selection are dropped.
                ArrayList<ClsDashboardReviewMtbu> reviewsFiltered = new ArrayList<>();
                for (ClsDashboardReviewMtbu item : reviews) {
                    // A null seph on any item throws here, and the catch turns it into the failed
                    // layout.
                    if (item.getSeph().equals(review.spnshift.getSelectedItem().toString())) {
                        reviewsFiltered.add(item);
                    }
                }
                if (reviewsFiltered.size() > 0) {
                    if (reviewsFiltered.size() > 0) {
                        // DashboardType is stored on the activity and also passed to the adapter
                        // constructor.
                        review.DashboardType = "pama";
                        // The PHDReviewCallback handed to the adapter is an anonymous class with
                        // an empty body.
                        review.recyclerAdapter = new PHDReviewAdapter(review, reviewsFiltered, review.DashboardType, new PHDReviewAdapter.PHDReviewCallback() {

                        });
                        review.recyclerAdapter.notifyDataSetChanged();
                        review.recyclerView.setAdapter(review.recyclerAdapter);
                        review.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        review.noDataLayout.setVisibility(View.VISIBLE);
                        review.bantuanLayout.setVisibility(View.GONE);
                        review.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Only noDataLayout changes here; the recycler keeps whatever adapter and
                    // visibility it already had.
                    review.noDataLayout.setVisibility(View.VISIBLE);
                }
                // Reached only when filtering and binding threw nothing, so the failed layout is
                // cleared only after success.
                review.failedLayout.setVisibility(View.GONE);
                review.loadingLayout.setVisibility(View.GONE);
                review.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                review.failedLayout.setVisibility(View.VISIBLE);
                review.loadingLayout.setVisibility(View.GONE);
                review.swipeRefresh.setRefreshing(false);
            }
        } else {
            // An unsuccessful HTTP status shows the failed layout but leaves the swipe-refresh
            // indicator untouched, unlike the other failure paths.
            review.failedLayout.setVisibility(View.VISIBLE);
            review.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardReviewMtbu>> call, Throwable t) {
        review.failedLayout.setVisibility(View.VISIBLE);
        review.loadingLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
    }
}
