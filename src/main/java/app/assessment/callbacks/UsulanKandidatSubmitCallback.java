/*
 * Handles the reply to a submission from an InputUsulanKandidat screen. Unlike the other submit
 * callbacks, the screen stays open. Tapping the success dialog dismisses the activity's
 * submitDialog and, when searchInput holds text, reloads the list through loadCandidates with that
 * text. Errors and failures go through ApiContainer.showErrorDialog, and the shared progress
 * dialog in DateFormatter.progressDialog is dismissed at the end of each path, ignoring any
 * exception.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.InputUsulanKandidat;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsulanKandidatSubmitCallback implements Callback<ReturnValue> {
    public final InputUsulanKandidat kandidat;

    public UsulanKandidatSubmitCallback(InputUsulanKandidat kandidat) {
        this.kandidat = kandidat;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // Here the error dialog is shown before the progress dialog is dismissed.
        ApiContainer.showErrorDialog(kandidat, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(kandidat, "Submit Data Sukses",
                            response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog alertDialog) {
                                    // Closes the input dialog instead of finishing the activity,
                                    // so the user stays on the candidate list.
                                    kandidat.submitDialog.dismiss();
                                    // An empty search box skips the reload and leaves the current
                                    // list unchanged; otherwise the same text is searched again.
                                    if (ViewUtils.textLength(kandidat.searchInput) > 0) {
                                        kandidat.loadCandidates(kandidat.searchInput.getText().toString());
                                    }
                                }
                            });
                } else ApiContainer.showErrorDialog(kandidat, response.body().getRemarks());
            } else ApiContainer.showErrorDialog(kandidat, "Gagal submit data");
        } else ApiContainer.showErrorDialog(kandidat, "Gagal submit data");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
