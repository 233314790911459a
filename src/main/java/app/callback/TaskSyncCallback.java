/*
 * Handles the server reply to a task sync for DashboardActivity, refreshing two local tables from
 * it and then telling the activity the sync finished, or showing the server's or connection's
 * error.
 */
package app.callback;

import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.table.tma.vw_task_wo_ellipse;
import com.calnovik.tma.activity.DashboardActivity;
import com.calnovik.tma.model.ResponseTMA;

import app.task.SyncFlags;
import app.text.ViewUtils;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskSyncCallback implements Callback<ResponseTMA> {

    public final DashboardActivity activity;

    public TaskSyncCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Each table is wiped and refilled only when its list is present, so a null list
                // leaves that table's old rows in place; saveInTx writes the new rows in one
                // transaction.
                if (response.body().getTasklist() != null) {
                    SugarRecord.deleteAll(tbl_tma_task.class);
                    SugarRecord.saveInTx(response.body().getTasklist());
                }
                if (response.body().getTaskWoEllipse() != null) {
                    SugarRecord.deleteAll(vw_task_wo_ellipse.class);
                    SugarRecord.saveInTx(response.body().getTaskWoEllipse());
                }

                DashboardActivity.onTaskSynced(activity);
            } else {
                DashboardActivity.showErrorMessage(activity, response.body().getRemarks());
            }
        } else {
            // A null body, as Retrofit gives for non-2xx replies, is reported with the raw HTTP
            // code.
            DashboardActivity.showErrorMessage(activity, ViewUtils.newBuilder("Failed connectiong to server. Error code: ").append(response.raw().code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ResponseTMA> call, Throwable t) {
        DashboardActivity.showErrorMessage(activity, t.getMessage());
        // Only a transport failure clears the shared SyncFlags.isSynced flag here; error replies
        // leave it as it was.
        SyncFlags.isSynced = false;
    }
}
