/*
 * Fills the task screen from the task-list reply. Every path hides the progress layout. A
 * transport failure or non-2xx reply shows the failed-connection layout, and an empty list shows
 * the relax layout. Otherwise the tasks are appended to the activity's list and the recycler view
 * is shown.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrTaskActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsTaskList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListCallback implements Callback<ClsResult>
{
    private final TsrTaskActivity activity;

    public TaskListCallback(TsrTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResult> call, Throwable t)
    {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResult> call, Response<ClsResult> response)
    {
        if (!response.isSuccessful())
        {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        } else
        {
            // The body is read only after isSuccessful, because Retrofit leaves it null for
            // non-2xx replies.
            List<ClsTaskList> list = response.body().getTictasklist();
            if (list.size() == 0)
            {
                activity.progressLayout.setVisibility(View.GONE);
                activity.relaxLayout.setVisibility(View.VISIBLE);
            } else
            {
                // Tasks are appended in the order the server returned them, and
                // notifyDataSetChanged then tells the adapter to redraw every row.
                for (ClsTaskList clsTaskList : list)
                {
                    activity.tasks.add(clsTaskList);
                }
                activity.adapter.notifyDataSetChanged();
                activity.progressLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
