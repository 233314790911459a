package app.shared.core.module.p2h.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.P2HDashboardReview;
import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;

import dashboard.review.adapter.P2HReviewAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the daily P2H dashboard (one row per company for the date and period asked): the rows go into
 * a new list adapter, carrying the screen's "loader" label as the header its detail screen is opened with;
 * an empty answer shows the no-data view, a refused or failed call the failed-connection view.
 */
public class P2HReviewCallback implements Callback<List<ClsP2HDashboardReviewMtbu>> {
    private final P2HDashboardReview review;

    public P2HReviewCallback(P2HDashboardReview review) {
        this.review = review;
    }

    @Override
    public void onResponse(Call<List<ClsP2HDashboardReviewMtbu>> call, Response<List<ClsP2HDashboardReviewMtbu>> response) {
        review.loadingLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
        if (!response.isSuccessful() || response.body() == null) {
            review.failedLayout.setVisibility(View.VISIBLE);
            return;
        }
        review.items = new ArrayList<>(response.body());
        review.reviewAdapter = new P2HReviewAdapter(review, review.items, review.label, new P2HReviewAdapter.P2HReviewCallback() {
        });
        review.recyclerView.setAdapter(review.reviewAdapter);
        if (review.items.isEmpty()) {
            review.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            review.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsP2HDashboardReviewMtbu>> call, Throwable t) {
        review.loadingLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
        review.failedLayout.setVisibility(View.VISIBLE);
    }
}
