/*
 * Turns the server's answer to a submission from BelnoTixAssignForMekanik into a dialog on that
 * activity. A true status shows a fixed success text through showSuccessDialog, and a false status
 * shows the server's remarks through showDialogIfo. A missing body or a failed call shows one
 * shared system-error text. Both callback paths close the progress dialog handed in, so that
 * dialog's lifetime ends here.
 */
package app.belnotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the kendala (obstacle) submission API response.
 */
public class KendalaSubmitCallback implements Callback<ReturnValue> {

    public final BelnoTixAssignForMekanik activity;
    public final ProgressDialog progressDialog;

    public KendalaSubmitCallback(BelnoTixAssignForMekanik activity,
                                  ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is dismissed first so it closes on every response path. A null body
        // shows the generic system-error message.
        progressDialog.dismiss();
        ReturnValue jsonResponse = response.body();
        if (jsonResponse == null) {
            activity.showDialogIfo(
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
            );
            return;
        }

        // When status is true the server's remarks are ignored and the fixed success text is used;
        // when false the remarks are shown exactly as the server sent them.
        String message = jsonResponse.isStatus()
                ? "Kendala dan waktunya berhasil terrecord ke system!"
                : jsonResponse.getRemarks();

        if (jsonResponse.isStatus()) {
            activity.showSuccessDialog(message);
        } else {
            activity.showDialogIfo(message);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo(
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
        );
    }
}
