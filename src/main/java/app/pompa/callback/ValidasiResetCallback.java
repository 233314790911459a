/*
 * Handles the Retrofit result of the reset request on DetailValidasiTimesheetPompaActivity. On a
 * success status it shows the remarks, and confirming them dismisses the loading dialog, collapses
 * standbyBreakdownLayout and reloads the detail, keeping the activity open. A false status or an
 * HTTP error shows an error dialog and dismisses the loading dialog. After any response the four
 * input fields are emptied; a transport failure leaves them as they are.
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

public class ValidasiResetCallback implements Callback<ReturnValue> {

    public final DetailValidasiTimesheetPompaActivity activity;

    public ValidasiResetCallback(DetailValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info), response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog confirmDialog) {
                                // Dismiss, collapse, then reload: the detail is fetched again
                                // through the activity's own loader only after the user confirms.
                                activity.loadingDialog.dismiss();
                                activity.standbyBreakdownLayout.collapse();
                                activity.loadTimesheetPompaDetail();
                            }
                        });
            } else {
                // Reached with a 2xx response whose status is false; the fixed 500 text is added
                // to the remarks.
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                activity.loadingDialog.dismiss();
            }
        } else {
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.loadingDialog.dismiss();
        }

        // The input fields are cleared whatever the outcome
        activity.startAtInput.getText().clear();
        activity.endAtInput.getText().clear();
        activity.cnUnitInput.getText().clear();
        activity.sistemPompaInput.getText().clear();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // onFailure returns without the clearing done in onResponse, so entered values remain
        // after a transport failure.
        activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung));
    }

}
