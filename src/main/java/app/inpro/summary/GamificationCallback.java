/*
 * Fills the list in InproGamificationVhmsActivity from the gamification reply. It stores the
 * received list on the activity, builds a new GamificationAdapter over it and toggles the loading,
 * failed-connection and no-data layouts. Loading is hidden on every path.
 */
package app.inpro.summary;

import android.util.Log;
import android.view.View;

import app.inpro.adapter.GamificationAdapter;
import com.calnovik.inpro.activity.InproGamificationVhmsActivity;
import com.calnovik.inpro.model.ClsGamification;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GamificationCallback implements Callback<List<ClsGamification>> {
    public final InproGamificationVhmsActivity activity;

    public GamificationCallback(InproGamificationVhmsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<List<ClsGamification>> call, Response<List<ClsGamification>> response) {
        // An error response with no body shows the failed-connection layout instead.
        if (response.body() == null) {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            return;
        }
        Log.d("INPRO", response.body().toString());
        // The list is stored on the activity before the adapter is built, and the adapter receives
        // that same reference.
        activity.pendingGamifications = response.body();
        // A list that is present but empty counts as a valid reply, so it shows the no-data layout
        // rather than the failed one.
        if (activity.pendingGamifications.size() > 0) {
            activity.draratixAdapter = new GamificationAdapter(activity, activity.pendingGamifications);
            activity.draratixView.setAdapter(activity.draratixAdapter);
            activity.draratixAdapter.notifyDataSetChanged();
            activity.draratixView.setVisibility(View.VISIBLE);
        } else activity.noDataLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<List<ClsGamification>> call, Throwable t) {
        // A network failure shows the same failed-connection layout as a response with a missing
        // body.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
