package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewSubcont;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import dashboard.review.adapter.DashboardReviewAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback for the subcontractors' daily PHD summary of a date and shift: shows its rows in a new
 * DashboardReviewAdapter, the no-data view when there are none, the failed view on an error.
 */
public class SummaryResponseCallback implements Callback<List<ClsDashboardReviewMtbu>> {

    private final PHDDashboardReviewSubcont review;

    public SummaryResponseCallback(PHDDashboardReviewSubcont review) {
        this.review = review;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardReviewMtbu>> call, Response<List<ClsDashboardReviewMtbu>> response) {
        review.progressLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
        if (!response.isSuccessful() || response.body() == null) {
            review.errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        review.items = response.body();
        review.adapter = new DashboardReviewAdapter(review, review.items);
        review.recyclerView.setAdapter(review.adapter);
        if (review.items.size() > 0) {
            review.recyclerView.setVisibility(View.VISIBLE);
        } else {
            review.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardReviewMtbu>> call, Throwable t) {
        review.progressLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
        review.errorLayout.setVisibility(View.VISIBLE);
    }
}
