/*
 * Handles the reply to a WO Ellipse submission for TaskDetailWoEllipseActivity: on success it
 * refreshes the local vw_task_wo_ellipse table and shows a success dialog that closes the
 * activity, otherwise a failure dialog; either way it closes the shared progress dialog.
 */
package app.callback;

import com.calnovik.onepama.table.tma.vw_task_wo_ellipse;
import com.calnovik.tma.activity.TaskDetailWoEllipseActivity;
import com.calnovik.tma.model.ResponseTMA;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoEllipseSubmitCallback implements Callback<ResponseTMA> {
    public final TaskDetailWoEllipseActivity activity;

    public WoEllipseSubmitCallback(TaskDetailWoEllipseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // The local table is replaced only when the reply carries the list; a null
                    // list keeps the old rows.
                    if (response.body().getTaskWoEllipse() != null) {
                        SugarRecord.deleteAll(vw_task_wo_ellipse.class);
                        SugarRecord.saveInTx(response.body().getTaskWoEllipse());
                    }
                    ApiContainer.showMessageWithCallback(activity, "Success", "Submit WO Ellipse Berhasil", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sd) {
                            // The activity finishes only after the user taps the success dialog,
                            // not when the reply arrives.
                            activity.finish();
                        }
                    });
                } else {
                    ApiContainer.showTitledDialog(activity, "Failed", "Submit WO Ellipse Gagal");
                }
            } else {
                ApiContainer.showTitledDialog(activity, "Failed", "Submit WO Ellipse Gagal");
            }
        } else {
            ApiContainer.showTitledDialog(activity, "Failed", "Submit WO Ellipse Gagal");
        }
        // Dismiss runs on every reply after the dialog is shown; any exception it throws,
        // including a NullPointerException if progressDialog is null, is swallowed.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<ResponseTMA> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showTitledDialog(activity, "Failed", "Submit WO Ellipse Gagal");
    }
}
