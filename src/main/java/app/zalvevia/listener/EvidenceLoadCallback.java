/*
 * Handles a server reply that returns file paths for the DeklarasiEvidence activity. A successful
 * reply whose body has status true replaces _pathfile with the returned remarks and then calls
 * submitData, leaving the progress dialog open for that next step. A refused reply dismisses the
 * dialog and shows a red snackbar; a network failure or unsuccessful response dismisses it and
 * calls ErrorDialog.
 */
package app.zalvevia.listener;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiEvidence;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidenceReturn;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Evidence related behavior listener for {@link DeklarasiEvidence} activity.
 */
public class EvidenceLoadCallback implements Callback<ClsDeklarasiEvidenceReturn> {

    private final DeklarasiEvidence evidence;

    public EvidenceLoadCallback(final DeklarasiEvidence evidence) {
        this.evidence = evidence;
    }

    @Override
    public void onFailure(final Call<ClsDeklarasiEvidenceReturn> call, final Throwable t) {
        evidence.progressDialog.dismiss();
        evidence.ErrorDialog();
    }

    @Override
    public void onResponse(final Call<ClsDeklarasiEvidenceReturn> call, final Response<ClsDeklarasiEvidenceReturn> response) {
        // The body is used only inside the successful branch, so an unsuccessful response never
        // reads it.
        final ClsDeklarasiEvidenceReturn value = response.body();

        if (response.isSuccessful()) {
            if (value.isStatus()) {
                // The old list is emptied before the reference is replaced, so any other holder of
                // that list object also sees it cleared. _pathfile must hold the new paths before
                // submitData is called.
                evidence._pathfile.clear();
                evidence._pathfile = value.getRemarks();

                //Submit save request
                evidence.submitData();
            } else {
                new SnackbarHelper(evidence, "Failed connecting server!", "merah");
                evidence.progressDialog.dismiss();
            }
        } else {
            //Something went wrong
            evidence.progressDialog.dismiss();
            evidence.ErrorDialog();
        }
    }
}
