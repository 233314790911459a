/*
 * Handles the reply to a settling pond verification upload from ReIDSVerifikasiDrabeTra. Every
 * path shows a coloured snackbar and closes the static progress dialog on DateFormatter. Both
 * server status outcomes clear the local TBLREIDSVERIFIKASISETTLINGPOND table.
 */
package app.reids.callback;

import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import com.orm.SugarRecord;

import com.calnovik.onepama.reids.R;
import com.calnovik.reids.activity.ReIDSVerifikasiDrabeTra;
import com.calnovik.reids.model.ResponseDataVerifikasiDrabeTra;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a settling pond verification; mirrors the input callback, treating an empty body as an
 * upload failure.
 */
public class DrabeTraVerificationCallback implements Callback<ResponseDataVerifikasiDrabeTra> {

    public final ReIDSVerifikasiDrabeTra pond;

    public DrabeTraVerificationCallback(ReIDSVerifikasiDrabeTra pond) {
        this.pond = pond;
    }

    @Override
    public void onFailure(Call<ResponseDataVerifikasiDrabeTra> call, Throwable t) {
        new SnackbarHelper(this.pond, this.pond.getResources().getString(R.string.belum_upload), "kuning");
        // Transport failures and unsuccessful replies get the same yellow message and 2750 delay,
        // so the user sees one outcome for both.
        new DelayedActivityFinisher(this.pond, 2750);
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<ResponseDataVerifikasiDrabeTra> call, Response<ResponseDataVerifikasiDrabeTra> response) {
        if (response.isSuccessful() && response.body() != null) {
            // A successful response with an empty body is handled by the failure branch below.
            if (response.body().isStatus()) {
                // Rows are cleared on both status values; only a true status also constructs the
                // DelayedActivityFinisher, so a false status shows the red message without a
                // finisher.
                SugarRecord.executeQuery("delete from TBLREIDSVERIFIKASISETTLINGPOND");
                new SnackbarHelper(this.pond, this.pond.getResources().getString(R.string.berhasil_verifikasi), "hijau");
                new DelayedActivityFinisher(this.pond, 2750);
            } else {
                SugarRecord.executeQuery("delete from TBLREIDSVERIFIKASISETTLINGPOND");
                new SnackbarHelper(this.pond, this.pond.getResources().getString(R.string.gagal_input), "merah");
            }
            try {
                // Each branch dismisses the dialog on its own; the catch-all stops a null or
                // already closed dialog from throwing.
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {
            }
        } else {
            new SnackbarHelper(this.pond, this.pond.getResources().getString(R.string.belum_upload), "kuning");
            new DelayedActivityFinisher(this.pond, 2750);
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e2) {
            }
        }
    }
}
