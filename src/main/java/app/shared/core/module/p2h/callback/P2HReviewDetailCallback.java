package app.shared.core.module.p2h.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.P2HDashboardReviewDetail;
import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;

import dashboard.review.adapter.P2HReviewDetailAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the daily P2H dashboard's detail (one row per employee of the company, date and shift asked):
 * the rows go into a new list adapter (hasData tells whether any came); an empty answer shows the no-data
 * view, a refused or failed call the failed-connection view.
 */
public class P2HReviewDetailCallback implements Callback<List<ClsP2HDashboardReviewMtbu>> {
    private final P2HDashboardReviewDetail review;

    public P2HReviewDetailCallback(P2HDashboardReviewDetail review) {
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
        review.filteredItems = review.items;
        review.hasData = !review.items.isEmpty();
        review.reviewAdapter = new P2HReviewDetailAdapter(review, review.items, review.header, new P2HReviewDetailAdapter.P2HReviewDetailCallback() {
        });
        review.recyclerView.setAdapter(review.reviewAdapter);
        if (review.hasData) {
            review.recyclerView.setVisibility(View.VISIBLE);
        } else {
            review.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsP2HDashboardReviewMtbu>> call, Throwable t) {
        review.loadingLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
        review.failedLayout.setVisibility(View.VISIBLE);
    }
}
