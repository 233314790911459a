/*
 * Handles the reply to a task log sync request started from LogTimeActivity. Both callbacks first
 * dismiss the activity's loading dialog, then show a dialog with a click listener that finishes
 * the activity. Only a present body whose status is true counts as success. In that case, when the
 * body carries a task log list, that list replaces all locally stored task log rows.
 */
package app.callback;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tma.tbl_tma_task_log;
import com.calnovik.tma.activity.LogTimeActivity;
import com.calnovik.tma.model.ResponseTMA;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogTimeSyncCallback implements Callback<ResponseTMA> {
    public final LogTimeActivity activity;

    public LogTimeSyncCallback(LogTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
        activity.loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                if (response.body().getTasklog() != null) {
                    // The table is replaced, not merged: existing rows are deleted, then the
                    // returned list is saved in one transaction. A null list leaves the local rows
                    // untouched.
                    SugarRecord.deleteAll(tbl_tma_task_log.class);
                    SugarRecord.saveInTx(response.body().getTasklog());
                }
                ApiContainer.showMessageWithCallback(activity, "Info", "Sync Success", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        activity.finish();
                    }
                });
            } else {
                // A body with a false status shows a fixed code in the text rather than the HTTP
                // status.
                ApiContainer.showTitledDialogWithCallback(activity, "Info", "Sync Failed ! Data will be saved in the draft.\nError Code: 500", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        activity.finish();
                    }
                });
            }
        } else {
            // Retrofit leaves the body null when it treats the reply as unsuccessful, so the raw
            // HTTP status code is shown here.
            ApiContainer.showTitledDialogWithCallback(activity, "Info", "Sync Failed ! Data will be saved in the draft.\nError Code: " + response.code(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog confirmDialog) {
                    activity.finish();
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ResponseTMA> call, Throwable t) {
        activity.loadingDialog.dismiss();
        // Network or conversion errors carry no HTTP status, so a fixed code is shown instead.
        ApiContainer.showTitledDialogWithCallback(activity, "Info", "Sync Failed ! Data will be saved in the draft.\nError Code: 522", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog confirmDialog) {
                activity.finish();
            }
        });
    }
}
