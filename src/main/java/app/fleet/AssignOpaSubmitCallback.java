/*
 * Retrofit callback for a submit call made from FormAssignOPA that reports the outcome after
 * clearing the progress dialog. A failed call or a missing body shows the same fixed message
 * through the form's RedDialog. A body whose status is true opens an info dialog with the approved
 * top colour, whose Ok button closes the form through CloseClickListener. A body whose status is
 * false shows the server's remarks in RedDialog.
 */
package app.fleet;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignOpaSubmitCallback implements Callback<ReturnValue> {
    public final FormAssignOPA opa;
    public final ProgressDialog progressDialog;

    public AssignOpaSubmitCallback(FormAssignOPA opa, ProgressDialog progressDialog) {
        this.opa = opa;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        opa.RedDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The dialog is dismissed before any branch, so every outcome, including the early return,
        // clears the spinner.
        progressDialog.dismiss();

        // An error response may have no body; it is reported like a failed call.
        if (response.body() == null) {
            opa.RedDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (response.body().isStatus()) {

            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(opa, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage(response.body().getRemarks());

            // Finishing the form is tied to the user's Ok press, so the success message stays on
            // screen until it is acknowledged.
            dialog.setPositiveButton("Ok", new CloseClickListener(opa));

            dialog.show();
        } else {
            opa.RedDialog(response.body().getRemarks());
        }
    }
}
