/*
 * Retrofit callback that fills MelvarixListSafetyGrading's list with safety-grading items. A
 * successful, non-empty body gets a fresh SafetyGradingAdapter built with the stored filter and
 * shown in the recycler view. An empty body or a non-success reply shows the no-data layout
 * instead, and a failed call shows the failed-connection layout. The progress layout is hidden on
 * every path.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixListSafetyGrading;
import com.calnovik.melvarix.model.ClsMelvarixSafetyGrading;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafetyGradingListCallback implements Callback<List<ClsMelvarixSafetyGrading>> {

    private final MelvarixListSafetyGrading activity;
    /**
     * Passed unchanged to each adapter this callback creates.
     */
    private final String filter;

    public SafetyGradingListCallback(MelvarixListSafetyGrading  activity, String filter) {
        this.activity = activity;
        this.filter = filter;
    }  

    @Override
    public void onResponse(Call<List<ClsMelvarixSafetyGrading>> call, Response<List<ClsMelvarixSafetyGrading>> response) {
        if (response.isSuccessful()) {
            List<ClsMelvarixSafetyGrading> items = response.body();
            if (items.size() > 0) {
                if (items.size() > 0) {
                    // Each response builds a new adapter, which replaces the previous one and is
                    // also stored in the activity's adapter field.
                    this.activity.adapter = new SafetyGradingAdapter(this.activity, items, filter, new SafetyGradingAdapter.SafetyGradingListener() {

                    });
                    this.activity.recyclerView.setAdapter(this.activity.adapter);
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    this.activity.noDataLayout.setVisibility(View.VISIBLE);
                    this.activity.listLayout.setVisibility(View.GONE);
                    this.activity.recyclerView.setVisibility(View.GONE);
                }
            } else {
                this.activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            this.activity.progressLayout.setVisibility(View.GONE);
        } else {
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
            // A non-success HTTP reply is shown as empty data, so the connection-error layout is
            // hidden here.
            this.activity.failedConnectLayout.setVisibility(View.GONE);
            this.activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsMelvarixSafetyGrading>> call, Throwable t) {
        this.activity.failedConnectLayout.setVisibility(View.VISIBLE);
        this.activity.progressLayout.setVisibility(View.GONE);
    }
}
