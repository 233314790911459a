package app.main.core.feature.pandora.medicine;

import android.app.ProgressDialog;

import com.calnovik.general.adro.pandora.activity.PandoraCheckNrp;
import com.calnovik.general.adro.pandora.model.ClsPandoraCheckNrp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The NRP's app account on PandoraCheckNrp: its pid, user name, district, whether the password is still
 * the default, whether it is locked, and the last failed login.
 * An NRP the server does not know (no account) leaves the fields at "-". The progress dialog is dismissed on
 * every path.
 */
public class CheckNrpCallback implements Callback<ClsPandoraCheckNrp> {
    public final PandoraCheckNrp checkNrp;
    public final ProgressDialog progressDialog;

    public CheckNrpCallback(PandoraCheckNrp checkNrp, ProgressDialog progressDialog) {
        this.checkNrp = checkNrp;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsPandoraCheckNrp> call, Response<ClsPandoraCheckNrp> response) {
        progressDialog.dismiss();
        ClsPandoraCheckNrp found = response.body();
        if (response.isSuccessful() && found != null) {
            checkNrp.pidText.setText(found.getPid_user());
            checkNrp.usernameText.setText(found.getUsername());
            checkNrp.distrikText.setText(found.getDistrict());
            checkNrp.passwordText.setText(found.getIsdefault() == 1 ? "Default" : "Sudah diganti");
            checkNrp.lockedText.setText(found.getIslocked() == 1 ? "Terkunci" : "Tidak terkunci");
            checkNrp.lastTryText.setText(found.getLast_try() == null || found.getLast_try().isEmpty() ? "-" : found.getLast_try().replace('T', ' '));
        }
    }

    @Override
    public void onFailure(Call<ClsPandoraCheckNrp> call, Throwable t) {
        progressDialog.dismiss();
    }
}
