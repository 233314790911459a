/*
 * Handles the Retrofit result of the submit request made by DetailValidasiTimesheetPompaActivity.
 * On a success status it shows the server's remarks, and confirming them dismisses the loading
 * dialog and finishes the activity. A false status, an HTTP error or a transport failure shows an
 * error dialog and dismisses the loading dialog, leaving the activity open.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiSubmitCallback implements Callback<ReturnValue> {

    public final DetailValidasiTimesheetPompaActivity activity;

    public ValidasiSubmitCallback(DetailValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            // isSuccessful() only checks for a 2xx code, so the server's own status flag in the
            // body decides whether the submit was accepted.
            if (response.body().isStatus()) {
                // The loading dialog stays up until the user confirms the remarks; the confirm
                // click then dismisses it and closes the screen.
                ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info), response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog confirmDialog) {
                                activity.loadingDialog.dismiss();

                                activity.finish();
                            }
                        });
            } else {
                // The server rejected the submit inside a 2xx response; its remarks are shown with
                // the fixed 500 text.
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                activity.loadingDialog.dismiss();
            }
        } else {
            // The HTTP code is appended with no separator, e.g. a 404 gives the message followed
            // by 404.
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // A transport failure has no status code, so only the message is shown, after the loading
        // dialog is dismissed.
        activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung));
    }

}
