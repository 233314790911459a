package app.belnotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the takeup start API response.
 *
 * <p>On success, sets the approval status to "true" and updates the UI.</p>
 */
public class TakeupStartCallback implements Callback<ReturnValue> {

    public final BelnoTixAssignForMekanik activity;
    public final ProgressDialog progressDialog;

    public TakeupStartCallback(BelnoTixAssignForMekanik activity,
                                ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is dismissed before reading the body. A null body shows the
        // system error message.
        progressDialog.dismiss();
        ReturnValue jsonResponse = response.body();
        if (jsonResponse == null) {
            activity.showDialogIfo(
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
            );
        } else if (jsonResponse.isStatus()) {
            // The status is stored as the string "true". It must be set before updateButtonText()
            // so the button reflects the started takeup.
            activity.approvalStatus = "true";
            activity.updateButtonText();
            activity.showSuccessDialog("Waktu takeup dimulai!");
        } else {
            activity.showDialogIfo(jsonResponse.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // A network failure leaves approvalStatus unchanged.
        progressDialog.dismiss();
        activity.showDialogIfo(
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
        );
    }
}
