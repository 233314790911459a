/*
 * Handles the reply to the hauling detail request of HaulingDetailActivity and switches that
 * activity between its layouts. A reply with a body and an item list builds a DetailAdapter over
 * the items and shows the list with its swipe-refresh wrapper. A body without items shows the
 * no-data layout. A missing body or a transport failure shows the failed layout. Each branch hides
 * the progress layout and sets all five views.
 */
package hauling.listeners;

import android.util.Log;
import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingDetailActivity;

import java.util.List;

import hauling.adapters.DetailAdapter;
import app.nexthaul.remote.model.DraratixRecord;
import app.nexthaul.remote.model.NextHaulDetailResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailFetchCallback implements Callback<NextHaulDetailResponse> {
    public final HaulingDetailActivity activity;

    public DetailFetchCallback(HaulingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<NextHaulDetailResponse> call, Throwable throwable) {
        // The error is logged under the tag "Retrofit Get"; swipeRefresh is hidden with the list,
        // so the refresh gesture is not reachable from the failed state.
        Log.e("Retrofit Get", throwable.toString());
        activity.progressLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.swipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<NextHaulDetailResponse> call, Response<NextHaulDetailResponse> response) {
        // A response with no body, such as an error status, shows the failed layout.
        NextHaulDetailResponse data = response.body();
        if (data == null) {
            // The built Throwable carries the status code, e.g. "HTTP 500" for a server error,
            // which then appears in the log.
            onFailure(call, new Throwable("HTTP " + response.code()));
            return;
        }
        List<DraratixRecord> items = data.items;
        // Only a null list counts as no data here; an empty list takes this branch and shows an
        // empty RecyclerView, whereas ReviewFetchCallback tests the size.
        if ((items != null)) {
            // A new adapter is created for each reply and stored on the activity, replacing the
            // previous one.
            activity.adapter = new DetailAdapter(activity.getApplicationContext(), items);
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
