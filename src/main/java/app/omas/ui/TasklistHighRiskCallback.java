/*
 * Handles the high-risk task reply for TasklistHighRiskLRCS. A non-empty list goes into a new
 * FollowupHighriskAdapter, which is set on taskRecycler, and the view is shown. Every path hides
 * the progress bar. The failure layout is shown after a failed call, an unsuccessful response or
 * an exception while reading the body, and hidden otherwise.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.TasklistHighRiskLRCS;
import com.calnovik.omas.model.ClsLRCS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistHighRiskCallback implements Callback<List<ClsLRCS>> {
    public final TasklistHighRiskLRCS activity;

    public TasklistHighRiskCallback(TasklistHighRiskLRCS activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsLRCS>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.prgsMaster.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsLRCS>> call, Response<List<ClsLRCS>> response) {
        if (response.isSuccessful()) {
            try {
                // A null body throws at size(), and the catch turns that into the failure layout.
                List<ClsLRCS> list = response.body();
                // An empty list leaves taskRecycler's adapter and visibility as they were, but
                // still hides both status views below.
                if (list.size() > 0) {
                    if (list.size() > 0) {
                        activity.highRiskAdapter = new FollowupHighriskAdapter(activity, list);
                        activity.highRiskAdapter.notifyDataSetChanged();
                        activity.taskRecycler.setAdapter(activity.highRiskAdapter);
                        activity.taskRecycler.setVisibility(View.VISIBLE);
                    } else {
                        activity.taskRecycler.setVisibility(View.GONE);
                    }
                }
                // Hides the loading and failure views only when reading the list succeeded; an
                // exception shows the failure layout and hides the progress bar instead.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.prgsMaster.setVisibility(View.GONE);
            } catch (Exception e) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.prgsMaster.setVisibility(View.GONE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.prgsMaster.setVisibility(View.GONE);
        }
    }
}
