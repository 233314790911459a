package app;

import android.view.View;

import com.calnovik.general.ClusterGraderReview;
import com.calnovik.general.model.ClsClusterGrader;

import java.util.List;

import app.ui.list.ClusterGraderAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ClusterGraderReview's list of grader settings: the rows, or the no-data layout for none, or the failed layout.
 */
public class ReviewDataCallback implements Callback<List<ClsClusterGrader>> {
    public final ClusterGraderReview review;

    public ReviewDataCallback(ClusterGraderReview review) {
        this.review = review;
    }

    @Override
    public void onResponse(Call<List<ClsClusterGrader>> call, Response<List<ClsClusterGrader>> response) {
        review.progressLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            review.failedConnectLayout.setVisibility(View.VISIBLE);
        } else if (response.body().isEmpty()) {
            review.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            review.recyclerView.setAdapter(new ClusterGraderAdapter(review, response.body()));
            review.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsClusterGrader>> call, Throwable t) {
        review.progressLayout.setVisibility(View.GONE);
        review.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
