/*
 * Handles a server reply for the timesheet input activity and ends that activity once the server
 * accepts the request. On success it shows the server's remarks and waits for the user to confirm
 * before closing the waiting dialog and finishing. A false status, an HTTP error or a network
 * failure closes the waiting dialog and shows an error dialog, leaving the activity open.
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

public class ExitAfterSaveCallback implements Callback<ReturnValue> {

    public final InputTimesheetPompaActivity activity;

    public ExitAfterSaveCallback(InputTimesheetPompaActivity activity) {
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
                // The waiting dialog is closed only inside the click handler, so it stays up
                // behind the message until the user taps it.
                ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info), response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.waitingDialog.close();
                        activity.finish();
                    }
                });
            } else {
                // A false status always gets the fixed suffix "Error Code : 500", whatever the
                // HTTP code was.
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                activity.waitingDialog.close();

            }
        } else {
            // The HTTP code is appended straight after the connection-failure text, with no
            // separator.
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.waitingDialog.close();
        }
    }

}
