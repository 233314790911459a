/*
 * Handles the Retrofit reply to a spare-part list request by writing straight into
 * BreakdownSparepartActivity's public fields. A reply with a true status and at least one part
 * builds a new PartAdapter over the list, attaches it to sparepartList, and reveals the content
 * layout and ambilButton. A true status with an empty list shows only noDataLayout. Every other
 * outcome shows only failedConnectLayout: an HTTP error code, an empty body, a false status or a
 * transport failure. Each branch sets all five views together, so loadingLayout is hidden on
 * whichever path runs.
 */
package app.zaldara.listeners;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calnovik.general.jiep.zaldara.activity.BreakdownSparepartActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARAPartReturn;

import app.zaldara.adapter.PartAdapter;

public class BreakdownSparepartCallback implements Callback<ClsZALDARAPartReturn> {
    /**
     * Target activity whose views and fields every branch reads or replaces, so they must be set
     * up before the call is enqueued.
     */
    public final BreakdownSparepartActivity activity;

    public BreakdownSparepartCallback(BreakdownSparepartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsZALDARAPartReturn> call, Response<ClsZALDARAPartReturn> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // The list is stored on the activity before the size check, so an empty result
                    // still replaces any earlier parts.
                    activity.parts = response.body().getData();
                    if (activity.parts.size() > 0) {
                        // A fresh adapter is made for each reply; for example, a reply with three
                        // parts gives a three-row list that replaces whatever adapter was set
                        // before.
                        activity.presenter = new PartAdapter(activity, activity.parts);
                        activity.sparepartList.setAdapter(activity.presenter);
                        activity.presenter.notifyDataSetChanged();
                        activity.failedConnectLayout.setVisibility(View.GONE);
                        activity.noDataLayout.setVisibility(View.GONE);
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.contentLayout.setVisibility(View.VISIBLE);
                        activity.ambilButton.setVisibility(View.VISIBLE);
                    } else {
                        activity.failedConnectLayout.setVisibility(View.GONE);
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.contentLayout.setVisibility(View.GONE);
                        activity.ambilButton.setVisibility(View.GONE);
                    }

                } else {
                    // A false status from the server is shown the same way as a network error, not
                    // as no data.
                    activity.failedConnectLayout.setVisibility(View.VISIBLE);
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.ambilButton.setVisibility(View.GONE);
                }
            } else {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.noDataLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.GONE);
                activity.ambilButton.setVisibility(View.GONE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.GONE);
            activity.ambilButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsZALDARAPartReturn> call, Throwable t) {
        t.printStackTrace();
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        activity.ambilButton.setVisibility(View.GONE);
    }
}
