/*
 * Retrofit callback for TimelineFlusActivity's indirect task request. It hides the progress layout
 * first. A status-true body then fills the activity's lists and installs a new
 * DetailTimelineAdapter, a status-false body shows the no-data layout, and an HTTP error or
 * transport failure shows the failed-connect layout.
 */
package app.flus.callback;

import android.view.View;

import com.calnovik.general.jiep.flus.activity.TimelineFlusActivity;
import com.calnovik.general.jiep.flus.model.DetailTaskListIndirect;

import app.flus.adapter.DetailTimelineAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndirectTimelineCallback implements Callback<DetailTaskListIndirect> {

    public final TimelineFlusActivity activity;

    public IndirectTimelineCallback(TimelineFlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DetailTaskListIndirect> call, Response<DetailTaskListIndirect> response) {
        activity.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                activity.contentLayout.setVisibility(View.VISIBLE);
                // addAll appends without clearing first, so a second successful response adds its
                // entries after the first one's. The new adapter is built over detailTimeLines
                // only, while indirectData is filled here but not bound to any view.
                activity.detailTimeLines.addAll(response.body().getTimeLine());
                activity.indirectData.addAll(response.body().getData());
                // A new adapter is created and attached on each success, rather than the existing
                // one being notified.
                activity.indirectTimelineAdapter = new DetailTimelineAdapter(activity, activity.detailTimeLines);
                activity.timelineList.setAdapter(activity.indirectTimelineAdapter);
                activity.indirectTimelineAdapter.notifyDataSetChanged();
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<DetailTaskListIndirect> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
