/*
 * Fills the list of unit settings in InproSettinganUnitActivity from the server reply. A non-empty
 * body is stored on the activity and shown through a new SettinganAdapter. A null or empty body
 * shows the no-data layout, and only a transport failure shows the failed layout.
 */
package app.inpro.summary;

import android.view.View;

import app.inpro.adapter.SettinganAdapter;
import com.calnovik.inpro.activity.InproSettinganUnitActivity;
import com.calnovik.inpro.model.ClsSettingan;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettinganUnitCallback implements Callback<List<ClsSettingan>> {

    public final InproSettinganUnitActivity activity;

    public SettinganUnitCallback(InproSettinganUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSettingan>> call, Response<List<ClsSettingan>> response) {
        // A null body, as an HTTP error reply gives, and an empty list both land in the else
        // branch, so an HTTP error shows the no-data layout rather than the failed layout.
        if (response.body() != null && response.body().size() > 0) {
            activity.cachedSettings = response.body();
            if (activity.cachedSettings.size() > 0) {
                activity.draratixAdapter = new SettinganAdapter(activity, activity.cachedSettings);
                activity.draratixList.setAdapter(activity.draratixAdapter);
                activity.draratixAdapter.notifyDataSetChanged();
                activity.draratixList.setVisibility(View.VISIBLE);
            } else activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsSettingan>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
