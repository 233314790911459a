/*
 * Handles replies to the hauling list requests that SearchTextWatcher enqueues for
 * HaulingReviewActivity and sets which of the activity's layouts is visible. A successful reply
 * with a non-empty list gets a new ReviewAdapter and shows the list. An empty list shows the
 * no-data layout. An unsuccessful status, a missing body or null items go through onFailure to the
 * failed layout. Cancelled calls are ignored, so only the newest search changes the screen.
 */
package hauling.listeners;

import android.util.Log;
import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

import java.util.List;

import hauling.adapters.ReviewAdapter;
import app.nexthaul.remote.model.HaulingItem;
import app.nexthaul.remote.model.HaulingResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewFetchCallback implements Callback<HaulingResponse> {
    public final HaulingReviewActivity activity;

    public ReviewFetchCallback(HaulingReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<HaulingResponse> call, Throwable throwable) {
        // A search cancelled by a newer keystroke leaves the screen to the newer one.
        if (call.isCanceled()) return;
        // After the cancel check the error is logged, and every layout except the failed one is
        // hidden, including the progress layout that SearchTextWatcher showed.
        Log.e("Retrofit Get", throwable.toString());
        activity.progressLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.swipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<HaulingResponse> call, Response<HaulingResponse> response) {
        // A non-successful response, or one with a null body or items, is handed to onFailure so
        // the failed layout is shown.
        if (!response.isSuccessful() || response.body() == null || response.body().items == null) {
            // The message carries the status, e.g. "HTTP 404"; a 200 reply with null items also
            // lands here and logs "HTTP 200".
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        HaulingResponse data = response.body();
        List<HaulingItem> items = data.items;
        // An empty list shows the no-data layout.
        if ((items.size() != 0)) {
            // The application context passed here is why DetailItemClickListener adds
            // FLAG_ACTIVITY_NEW_TASK.
            activity.adapter = new ReviewAdapter(activity.getApplicationContext(), items);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.progressLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.swipeRefresh.setVisibility(View.VISIBLE);
        } else {
            activity.progressLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.failedLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.swipeRefresh.setVisibility(View.GONE);
        }
    }
}
