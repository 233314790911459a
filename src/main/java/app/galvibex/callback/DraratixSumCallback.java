/*
 * Retrofit callback that loads the draratix summary list into the loader screen by writing the
 * activity's public fields. A non-empty body becomes the activity's summary list and a new summary
 * adapter on its recycler. An empty or null body shows the no-data view, a transport failure shows
 * the failed-connect view, and every path hides the progress view.
 */
package app.galvibex.callback;

import android.view.View;

import com.calnovik.general.mtbu.galvibex.activity.GalvibexProdtyLoader;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;

import java.util.List;

import app.galvibex.hauler.adapter.DraratixSumAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the draratix summary request, mirroring the draratix callback but with this activity's
 * own progress and failure views.
 */
public class DraratixSumCallback implements Callback<List<ClsGalvibexDraratixSum>> {
    public final GalvibexProdtyLoader activity;

    public DraratixSumCallback(GalvibexProdtyLoader activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Call<List<ClsGalvibexDraratixSum>> call, Throwable t) {
        // Handle failure here
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGalvibexDraratixSum>> call, Response<List<ClsGalvibexDraratixSum>> response) {
        // The response status is not checked, so a non-2xx reply, whose Retrofit body is null, is
        // shown as no data.
        List<ClsGalvibexDraratixSum> getData = response.body();
        if (getData != null && getData.size() > 0) {
            activity.summaryList = response.body();
            if (activity.summaryList.size() > 0) {
                activity.draratixAdapter = new DraratixSumAdapter(activity, activity.summaryList);
                activity.recyclerView.setAdapter(activity.draratixAdapter);
                activity.draratixAdapter.notifyDataSetChanged();
                // Views are only shown here, never hidden, so a no-data or failure view made
                // visible earlier stays as it was.
                activity.recyclerView.setVisibility(View.VISIBLE);

            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            activity.progressLayout.setVisibility(View.GONE);

        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
