package app.main.core.feature.pandora.medicine;

import android.app.ProgressDialog;

import com.calnovik.general.adro.pandora.activity.PandoraCheckNrp;
import com.calnovik.general.adro.pandora.model.ClsPandoraCheckSubcont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The NRP as a subcontractor worker on PandoraCheckNrp: its pid, nrp and name.
 * An NRP the server does not know (no worker) leaves the fields at "-". The progress dialog is dismissed on
 * every path.
 */
public class CheckSubcontCallback implements Callback<ClsPandoraCheckSubcont> {
    public final PandoraCheckNrp checkNrp;
    public final ProgressDialog progressDialog;

    public CheckSubcontCallback(PandoraCheckNrp checkNrp, ProgressDialog progressDialog) {
        this.checkNrp = checkNrp;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsPandoraCheckSubcont> call, Response<ClsPandoraCheckSubcont> response) {
        progressDialog.dismiss();
        ClsPandoraCheckSubcont found = response.body();
        if (response.isSuccessful() && found != null) {
            checkNrp.pidSubcontText.setText(found.getPid());
            checkNrp.nrpText.setText(found.getNrp());
            checkNrp.namaText.setText(found.getNama());
        }
    }

    @Override
    public void onFailure(Call<ClsPandoraCheckSubcont> call, Throwable t) {
        progressDialog.dismiss();
    }
}
