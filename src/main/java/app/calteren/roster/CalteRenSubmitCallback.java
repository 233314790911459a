/*
 * Turns the reply to a roster submit into feedback on CalteRenFragment. A success shows a dialog
 * whose Ok resets the form through ResetClickListener. A refused request shows the fragment's info
 * dialog, and a non-2xx reply or a failed call shows its connection error dialog.
 */
package app.calteren.roster;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the CalteRenFragment submit reply; the progress dialog is dismissed on every path.
 */
public class CalteRenSubmitCallback implements Callback<ReturnValue> {
    public final CalteRenFragment fragment;
    public final ProgressDialog progressDialog;

    // Constructor to pass any required data
    public CalteRenSubmitCallback(CalteRenFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // Only 2xx replies reach the status check. The body's status flag then picks success or
        // refusal, and its remarks become the message either way.
        if (response.isSuccessful()) {

            ReturnValue res = response.body();
                if(res.isStatus()){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(fragment.getActivity(),
                      com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

                    dialog.setTopColorRes(R.color.approved);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                    dialog.setTitle("Info");
                    dialog.setMessage(res.getRemarks());
                    dialog.setPositiveButton("Ok", new ResetClickListener(fragment));
                    dialog.show();
                }
                else {
                    fragment.showDialogIfo(res.getRemarks());
                }
                progressDialog.dismiss();
        } else {
            fragment.showConnectionError();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // A transport failure is treated like a non-2xx reply, so Try Again can resubmit.
        fragment.showConnectionError();
        progressDialog.dismiss();
    }
}
