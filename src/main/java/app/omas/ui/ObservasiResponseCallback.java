/*
 * Fills the name field of the OPAObservasiInput screen from the server's lookup reply. The
 * progress dialog closes in every outcome. Only a successful reply with a body changes the field,
 * and an exception while setting it is swallowed. An error status or a failed call leaves the
 * field unchanged and shows no message.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.OPAObservasiInput;
import com.calnovik.omas.model.ClsListOPAOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObservasiResponseCallback implements Callback<ClsListOPAOmas> {
    public final OPAObservasiInput activity;
    public final ProgressDialog dialog;

    public ObservasiResponseCallback(OPAObservasiInput oPAObservasiInput, ProgressDialog progressDialog) {
        this.activity = oPAObservasiInput;
        this.dialog = progressDialog;
    }

    public void onResponse(Call<ClsListOPAOmas> call, Response<ClsListOPAOmas> response) {
        if (response.isSuccessful()) {
            this.dialog.dismiss();
            try {
                ClsListOPAOmas body = response.body();
                if (body != null) {
                    this.activity.namaInput.setText(body.getNama());
                }
            } catch (Exception unused) {
            }
        } else {
            this.dialog.dismiss();
        }
    }

    public void onFailure(Call<ClsListOPAOmas> call, Throwable throwable) {
        this.dialog.dismiss();
    }
}
