/*
 * Retrofit callback for TimelineFlusActivity's timeline request. A non-2xx status shows the
 * failed-connect layout and returns early. A status-true body appends to the activity's timelines
 * and installs a new TimelineAdapter, and a status-false body shows the no-data layout. Every path
 * hides the progress layout.
 */
package app.flus.callback;

import android.view.View;

import com.calnovik.general.jiep.flus.activity.TimelineFlusActivity;
import com.calnovik.general.jiep.flus.model.TimelineReturn;

import app.flus.adapter.TimelineAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineCallback implements Callback<TimelineReturn> {

    public final TimelineFlusActivity activity;

    public TimelineCallback(TimelineFlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TimelineReturn> call, Response<TimelineReturn> response) {
        // An unsuccessful response carries no body
        if (!response.isSuccessful()) {
            activity.progressLayout.setVisibility(View.GONE);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (response.body().getStatus()) {
            activity.contentLayout.setVisibility(View.VISIBLE);
            // Entries are appended, not replaced, so a second successful response adds its items
            // after the first one's.
            activity.timelines.addAll(response.body().getTimeLine());
            activity.timelineAdapter = new TimelineAdapter(activity, activity.timelines);
            activity.timelineList.setAdapter(activity.timelineAdapter);
            activity.timelineAdapter.notifyDataSetChanged();
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
        // Hidden after either branch, so the progress layout disappears whether data or the
        // no-data layout is shown.
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<TimelineReturn> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
