/*
 * Handles the reply to uploading settling pond input from ReIDSInputDrabeTra. It shows a coloured
 * snackbar, clears the local TBLREIDSINPUTSETTLINGPOND table when the server answers with a
 * status, and closes the shared progress dialog held on DateFormatter.
 */
package app.reids.callback;

import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import com.orm.SugarRecord;

import com.calnovik.onepama.reids.R;
import com.calnovik.reids.activity.ReIDSInputDrabeTra;
import com.calnovik.reids.model.ResponseDataInputDrabeTra;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrabeTraInputCallback implements Callback<ResponseDataInputDrabeTra> {

    public final ReIDSInputDrabeTra pond;

    public DrabeTraInputCallback(ReIDSInputDrabeTra pond) {
        this.pond = pond;
    }

    @Override
    public void onFailure(Call<ResponseDataInputDrabeTra> call, Throwable t) {
        new SnackbarHelper(this.pond, this.pond.getResources().getString(R.string.belum_upload), "kuning");
        new DelayedActivityFinisher(this.pond, 2750);
        try {
            // dismiss is wrapped in a catch-all, so a null or already closed static dialog cannot
            // throw out of the callback.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<ResponseDataInputDrabeTra> call, Response<ResponseDataInputDrabeTra> response) {
        if (response.isSuccessful()) {
            ResponseDataInputDrabeTra responseDataInput = response.body();
            // A 2xx reply with a null body shows no message and constructs no finisher; only the
            // dialog is dismissed below.
            if (responseDataInput != null) {
                if (responseDataInput.isStatus()) {
                    // The local rows are deleted whether the status is true or false; only a true
                    // status also constructs the DelayedActivityFinisher.
                    SugarRecord.executeQuery("delete from TBLREIDSINPUTSETTLINGPOND");
                    new SnackbarHelper(this.pond, this.pond.getResources().getString(R.string.berhasil_input), "hijau");
                    new DelayedActivityFinisher(this.pond, 2750);
                } else {
                    SugarRecord.executeQuery("delete from TBLREIDSINPUTSETTLINGPOND");
                    new SnackbarHelper(this.pond, this.pond.getResources().getString(R.string.gagal_input), "merah");
                }
            }
        } else {
            new SnackbarHelper(this.pond, this.pond.getResources().getString(R.string.belum_upload), "kuning");
            new DelayedActivityFinisher(this.pond, 2750);
        }
        // This runs after every branch of onResponse, so the dialog is closed whatever the reply.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
