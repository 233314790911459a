/*
 * Handles the server reply to deleting the entry at a given position of the Deklarasi activity's
 * ulapUpdList. Only a successful HTTP response whose body has status true removes the local entry,
 * reruns loadPerhitungan, refreshes ulapAdapter and updates visibility. The failure, refused,
 * accepted and unsuccessful-response paths each end by dismissing the progress dialog passed in.
 */
package app.zalvevia.listener;

import android.app.ProgressDialog;

import app.auth.account.SnackbarHelper;

import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletion behavior listener for {@link Deklarasi} activity.
 */
public class DeleteDetailCallback implements Callback<ReturnValue> {

    private final Deklarasi deklarasi;

    /**
     * Index captured when the delete was requested. It must still point at the same entry when the
     * reply arrives, since removal is by index.
     */
    private final int position;

    private final ProgressDialog dialog;

    public DeleteDetailCallback(final Deklarasi deklarasi, final int position, final ProgressDialog dialog) {
        this.deklarasi = deklarasi;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(final Call<ReturnValue> call, final Throwable t) {
        new SnackbarHelper(deklarasi, "Please check your internet connection", "merah");
        dialog.dismiss();
    }

    @Override
    public void onResponse(final Call<ReturnValue> call, final Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            final ReturnValue value = response.body();

            if (value.isStatus()) {
                deklarasi.ulapUpdList.remove(position);
                // The recalculation runs after the removal so the totals no longer include the
                // deleted entry.
                deklarasi.loadPerhitungan();
                deklarasi.ulapAdapter.notifyDataSetChanged();

                deklarasi.updateUlapUpdVisibility();

                // The server's remarks are shown in green on success and in red when the server
                // refuses the deletion.
                new SnackbarHelper(deklarasi, value.getRemarks(), "hijau");
            } else {
                new SnackbarHelper(deklarasi, value.getRemarks(), "merah");
            }

            dialog.dismiss();
        } else {
            //Something went wrong
            new SnackbarHelper(deklarasi, "Please check your internet connection", "merah");
            dialog.dismiss();
        }
    }
}
