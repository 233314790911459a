/*
 * Handles the Retrofit result of the timesheet detail validation request from
 * DetailValidasiTimesheetPompaActivity. A success status shows the remarks, and confirming them
 * dismisses the loading dialog and finishes the activity. A false status shows the remarks with a
 * fixed 500 tag. The loading dialog is dismissed on every path, though on success only after the
 * user confirms.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsTimesheetPompaDetail;
import com.calnovik.onepama.digitalpump.R;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDetailCallback implements Callback<ClsTimesheetPompaDetail.Return> {

    public final DetailValidasiTimesheetPompaActivity activity;

    public ValidasiDetailCallback(DetailValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTimesheetPompaDetail.Return> call, Response<ClsTimesheetPompaDetail.Return> response) {
        // This branch shows the connection error and returns early, so the code below never reads
        // response.body() in that case.
        if (!response.isSuccessful()) {
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.loadingDialog.dismiss();
            return;
        }
        // Only 2xx responses reach here; the body's getStatus() decides between closing the screen
        // and reporting the remarks.
        if (response.body().getStatus()) {
            // The loading dialog is dismissed inside the confirm click, so it remains until the
            // user acknowledges the message, and then finish() closes the activity.
            ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info), response.body().getRemarks(),
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            activity.loadingDialog.dismiss();

                            activity.finish();
                        }
                    });
        } else {
            // The fixed 500 text is added even though the HTTP response was a 2xx.
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsTimesheetPompaDetail.Return> call, Throwable t) {
        // Unlike the sibling callbacks, the failure dialog shows t.toString(), which is the
        // exception class name and its message. It carries the same fixed 500 text even though no
        // HTTP response exists.
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), t.toString() + "\nError Code : 500");
        activity.loadingDialog.dismiss();
    }

}
