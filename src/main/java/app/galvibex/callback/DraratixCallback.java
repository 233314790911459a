/*
 * Retrofit callback that turns the draratix list response into the hauler screen's state by
 * writing straight into the activity's public fields. A non-empty body becomes the activity's
 * cache and a fresh adapter keyed by the type spinner's current text, and the recycler is shown;
 * otherwise the no-data or failure view appears. Every path hides the loading view.
 */
package app.galvibex.callback;

import android.view.View;

import com.calnovik.general.mtbu.galvibex.activity.GalvibexPrdtyHauler;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratix;

import java.util.List;

import app.galvibex.hauler.adapter.DraratixAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the draratix list request; a null or empty body is treated as no data rather than
 * failure.
 */
public class DraratixCallback implements Callback<List<ClsGalvibexDraratix>> {
    public final GalvibexPrdtyHauler activity;

    public DraratixCallback(GalvibexPrdtyHauler activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGalvibexDraratix>> call, Throwable t) {
        // Handle failure here
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGalvibexDraratix>> call, Response<List<ClsGalvibexDraratix>> response) {
        // No isSuccessful check is made, and Retrofit gives a null body for a non-2xx reply, so
        // such replies end on the no-data view rather than the failure view.
        List<ClsGalvibexDraratix> dailyList = response.body();
        if (dailyList != null && dailyList.size() > 0) {
            activity.draratixCache = response.body();
            if (activity.draratixCache.size() > 0) {
                // The type spinner must have a selected item here, since that item is read and
                // turned into text.
                activity.draratixAdapter = new DraratixAdapter(activity, activity.draratixCache,activity.typeSpinner.getSelectedItem().toString()) ;
                activity.draratixRecycler.setAdapter(activity.draratixAdapter);
                activity.draratixAdapter.notifyDataSetChanged();
                activity.draratixRecycler.setVisibility(View.VISIBLE);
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
