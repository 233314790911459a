/*
 * Handles the server's reply to an approve or reject request sent from the ApprovalUsulanKandidat
 * screen. An accepted reply shows a confirmation titled by mode, closes the screen's dialog,
 * empties both selection collections and reloads the candidates with the current search text. A
 * refused or unusable reply shows an error dialog, and a transport failure shows a retry prompt
 * instead. Each path ends by dismissing the static progress dialog held on DateFormatter.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.ApprovalUsulanKandidat;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalUsulanCallback implements Callback<ReturnValue> {
    public final ApprovalUsulanKandidat kandidat;
    // 0 = reject, otherwise approve
    public final int mode;

    public ApprovalUsulanCallback(ApprovalUsulanKandidat kandidat, int mode) {
        this.kandidat = kandidat;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // A false status means the server answered but refused the action, so its remarks
                // are shown instead of a fixed text.
                if (response.body().isStatus()) {
                    if (mode == 0) {
                        ApiContainer.showTitledMessage(kandidat, "Post Reject", "Post Reject Berhasil.");
                    } else {
                        ApiContainer.showTitledMessage(kandidat, "Post Approve", "Post Approve Berhasil.");
                    }
                    kandidat.dialog.dismiss();
                    // Both selectedIds and selected are emptied so that the reloaded list starts
                    // with no candidates chosen.
                    kandidat.selectedIds.clear();
                    kandidat.selected.clear();
                    // The reload keeps the current filter: a search box holding "abc" reloads with
                    // "abc", and an empty one reloads with "".
                    if (ViewUtils.textLength(kandidat.searchEdit) > 0) {
                        kandidat.loadCandidates(kandidat.searchEdit.getText().toString());
                    } else {
                        kandidat.loadCandidates("");
                    }
                } else {
                    // The server's remarks are shown in both modes, so no mode-specific text
                    // appears here.
                    if (mode == 0) {
                        ApiContainer.showErrorDialog(kandidat, response.body().getRemarks());
                    } else {
                        ApiContainer.showErrorDialog(kandidat, response.body().getRemarks());
                    }
                }
            } else {
                if (mode == 0) {
                    ApiContainer.showErrorDialog(kandidat, "Post Reject Gagal");
                } else {
                    ApiContainer.showErrorDialog(kandidat, "Post Approve Gagal");
                }
            }
        } else {
            if (mode == 0) {
                ApiContainer.showErrorDialog(kandidat, "Post Reject Gagal");
            } else {
                ApiContainer.showErrorDialog(kandidat, "Post Approve Gagal");
            }
        }

        // Dismissal comes last and is wrapped so that an absent or already closed progress dialog
        // cannot throw out of the callback.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        ApiContainer.showRetryPrompt(kandidat, null);
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }
}
