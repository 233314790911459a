package app.base.core.feature.review.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.general.mtbu.safetyleadership.activity.FormObservasiGLReview;

import java.util.List;

import app.news.adapter.TransHeaderAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the answers of one observation (its question rows) on FormObservasiGLReview, or the
 * no-data or failed-connection layout.
 */
public class GlReviewCallback implements Callback<List<ClsDocsTransHeader>> {

    public final FormObservasiGLReview review;

    public GlReviewCallback(FormObservasiGLReview review) {
        this.review = review;
    }

    @Override
    public void onResponse(@NonNull Call<List<ClsDocsTransHeader>> call,
                           @NonNull Response<List<ClsDocsTransHeader>> response) {
        review.progressLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
        if (!response.isSuccessful() || response.body() == null) {
            review.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        review.headers = response.body();
        if (review.headers.isEmpty()) {
            review.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter's bind reads the list its full constructor keeps.
        review.listAdapter = new TransHeaderAdapter(review, review.headers, null, null, null);
        review.pkhList.setAdapter(review.listAdapter);
        review.pkhList.setVisibility(View.VISIBLE);
        review.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(@NonNull Call<List<ClsDocsTransHeader>> call, @NonNull Throwable t) {
        review.progressLayout.setVisibility(View.GONE);
        review.swipeRefresh.setRefreshing(false);
        review.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
