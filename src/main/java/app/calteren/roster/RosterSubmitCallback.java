/*
 * Turns the reply to a PermitDriverFragment submit into feedback on that fragment, in the same
 * shape as CalteRenSubmitCallback. A success shows a dialog with the server remarks. A refused
 * request shows the fragment's info dialog, and a non-2xx reply or a failed call shows its
 * connection error dialog.
 */
package app.calteren.roster;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RosterSubmitCallback implements Callback<ReturnValue> {
    public final PermitDriverFragment fragment;
    public final ProgressDialog       progressDialog;

    // Constructor to pass any required data
    public RosterSubmitCallback(PermitDriverFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // Only 2xx replies are read. The body's status flag picks success or refusal, and its
        // remarks are shown in both cases.
        if (response.isSuccessful()) {

            ReturnValue res = response.body();
            if (res.isStatus()) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(fragment.getActivity(),
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

                dialog.setTopColorRes(R.color.approved);
                dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                dialog.setTitle("Info");
                dialog.setMessage(res.getRemarks());
                // Pressing Ok hands control to PermitCancelListener with the fragment.
                dialog.setPositiveButton("Ok", new PermitCancelListener(fragment));
                dialog.show();
            }
            else {
                fragment.showDialogIfo(res.getRemarks());
            }
            // The progress dialog is dismissed after the outcome dialog is shown, on this path and
            // on every other one, including onFailure.
            progressDialog.dismiss();
        } else {
            fragment.showConnectionError();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        fragment.showConnectionError();
        progressDialog.dismiss();
    }
}
