/*
 * Handles the reply to the draratix summary request for the summary activity, storing the rows in
 * its draratixSums field and binding them to its recycler view through a new summary adapter. A
 * transport failure or a missing body reveals the failed layout, an empty list the no-data layout,
 * and each outcome hides the loading layout. The HTTP status is never checked here, so only the
 * presence of a body decides success.
 */
package callback;

import android.view.View;

import com.calnovik.expro.activity.VhmsDraratixSummaryActivity;
import com.calnovik.expro.model.ClsVhmsDraratixSum;

import java.util.List;

import vhms.adapter.DraratixSummaryAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that fills the recycler view of the draratix summary screen.
 */
public class DraratixSummaryCallback implements Callback<List<ClsVhmsDraratixSum>> {

    /**
     * Summary screen whose layouts, row list, adapter and recycler view this callback writes.
     */
    public final VhmsDraratixSummaryActivity activity;

    public DraratixSummaryCallback(VhmsDraratixSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsVhmsDraratixSum>> call, Throwable t) {

        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsVhmsDraratixSum>> call, Response<List<ClsVhmsDraratixSum>> response) {

        List<ClsVhmsDraratixSum> draratixSums = response.body();
        if (draratixSums == null) {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            return;
        }

        // A response without a body shows the failed layout above; the inner size check
        // repeats this one and always passes.
        if (draratixSums.size() > 0) {
            // Replaces the rows stored on the activity with this reply's rows rather than adding
            // to them.
            activity.draratixSums = response.body();

            if (activity.draratixSums.size() > 0) {
                activity.draratixAdapter = new DraratixSummaryAdapter(activity, activity.draratixSums);
                activity.recyclerView.setAdapter(activity.draratixAdapter);
                // The recycler view is revealed only after the adapter is attached, so it appears
                // already filled.
                activity.draratixAdapter.notifyDataSetChanged();
                activity.recyclerView.setVisibility(View.VISIBLE);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            activity.loadingLayout.setVisibility(View.GONE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
