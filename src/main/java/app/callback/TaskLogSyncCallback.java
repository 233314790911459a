/*
 * Handles the server reply to a task-log sync for DashboardActivity: on success it replaces the
 * local task-log table with the returned rows and reports completion, otherwise it shows an error.
 */
package app.callback;

import com.calnovik.onepama.table.tma.tbl_tma_task_log;
import com.calnovik.tma.activity.DashboardActivity;
import com.calnovik.tma.model.ResponseTMA;

import app.text.ViewUtils;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskLogSyncCallback implements Callback<ResponseTMA> {

    public final DashboardActivity activity;

    public TaskLogSyncCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // A missing list keeps the current local rows, yet the sync is still reported as
                // done below.
                if (response.body().getTasklog() != null) {
                    SugarRecord.deleteAll(tbl_tma_task_log.class);
                    SugarRecord.saveInTx(response.body().getTasklog());
                }
                DashboardActivity.onTaskLogSynced(activity);
            } else {
                DashboardActivity.showErrorMessage(activity, response.body().getRemarks());
            }
        } else {
            // Retrofit leaves body null for non-2xx replies, so the HTTP status code from the raw
            // response is shown instead.
            DashboardActivity.showErrorMessage(activity, ViewUtils.newBuilder("Failed connectiong to server. Error code: ").append(response.raw().code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ResponseTMA> call, Throwable t) {
        DashboardActivity.showErrorMessage(activity, t.getMessage());
    }
}
