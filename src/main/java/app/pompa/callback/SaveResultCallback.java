/*
 * Handles the server reply for the timesheet input activity's start, end, delay and root-cause
 * entry. On acceptance it shows the remarks and, after the user confirms, collapses the panel and
 * reloads the timesheet detail. A rejection or HTTP error shows an error dialog and closes the
 * waiting dialog. The activity stays open in every case, and the four entry fields are cleared
 * after every HTTP reply.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.InputTimesheetPompaActivity;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveResultCallback implements Callback<ReturnValue> {

    public final InputTimesheetPompaActivity activity;

    public SaveResultCallback(InputTimesheetPompaActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.waitingDialog.close();
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung));
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info), response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // On success the waiting dialog stays open until the user confirms, then
                        // the standby/breakdown panel is collapsed and the detail reloaded.
                        activity.waitingDialog.close();

                        activity.standbyBreakdownLayout.collapse();

                        activity.loadTimesheetDetail();
                    }
                });
            } else {
                // A rejection always gets the fixed "Error Code : 500" suffix and closes the
                // waiting dialog at once.
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                activity.waitingDialog.close();
            }
        } else {
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.waitingDialog.close();
        }

        // These clears run right after the dialog is shown, before the user confirms, and they run
        // for success, rejection and HTTP error alike. A network failure goes to onFailure instead
        // and keeps the typed values.
        activity.startAtEdit.getText().clear();
        activity.endAtEdit.getText().clear();
        activity.delayEdit.getText().clear();
        activity.rootcauseEdit.getText().clear();
    }

}
