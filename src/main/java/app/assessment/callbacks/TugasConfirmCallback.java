/*
 * Handles the reply to posting a task letter feedback or confirmation. A true status closes the
 * screen's feedback dialog and the shared progress dialog, then reloads the screen's data. Any
 * other outcome shows a red snackbar and closes only the progress dialog, leaving the feedback
 * dialog open. Unlike the other callbacks, each branch dismisses the progress dialog itself
 * instead of doing it once at the end.
 */
package app.assessment.callbacks;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugas;
import com.calnovik.onepama.model.ReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TugasConfirmCallback implements Callback<ReturnValue> {

    public final SuratPerintahTugas tugas;

    public TugasConfirmCallback(SuratPerintahTugas tugas) {
        this.tugas = tugas;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // Any change to the branches must keep one progress dismiss on each path, because there is
        // no shared dismiss at the end of the method.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {

        }
        new SnackbarHelper(tugas, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()){
            if (response.body() != null){
                if (response.body().isStatus()) {
                    // This path dismisses feedbackDialog with no null check, so the dialog must
                    // exist on the screen whenever a successful reply arrives.
                    tugas.feedbackDialog.dismiss();
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {

                    }
                    // Data is reloaded only on success, so a failed post leaves the shown data as
                    // it was.
                    tugas.loadData();
                } else {
                    // A false status keeps the feedback dialog open and shows the server's
                    // remarks.
                    new SnackbarHelper(tugas, response.body().getRemarks(), "merah");
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            } else {
                // A null body and an HTTP error both show "Gagal Post Konfirmasi".
                new SnackbarHelper(tugas, "Gagal Post Konfirmasi", "merah");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
        } else {
            new SnackbarHelper(tugas, "Gagal Post Konfirmasi", "merah");
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
