package app.main.core.feature.pandora.medicine;

import android.app.ProgressDialog;

import com.calnovik.general.adro.pandora.activity.PandoraCheckNrp;
import com.calnovik.general.adro.pandora.model.ClsPandoraCheckEmpLocal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The NRP as a local employee on PandoraCheckNrp: nrp, name, district, whether active, and the birth date.
 * An NRP the server does not know (no local employee) leaves the fields at "-". The progress dialog is dismissed on
 * every path.
 */
public class CheckEmpLocalCallback implements Callback<ClsPandoraCheckEmpLocal> {
    public final PandoraCheckNrp checkNrp;
    public final ProgressDialog progressDialog;

    public CheckEmpLocalCallback(PandoraCheckNrp checkNrp, ProgressDialog progressDialog) {
        this.checkNrp = checkNrp;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsPandoraCheckEmpLocal> call, Response<ClsPandoraCheckEmpLocal> response) {
        progressDialog.dismiss();
        ClsPandoraCheckEmpLocal found = response.body();
        if (response.isSuccessful() && found != null) {
            checkNrp.nrpLocalText.setText(found.getNrp());
            checkNrp.namaLocalText.setText(found.getNama());
            checkNrp.distrikLocalText.setText(found.getDistrik());
            checkNrp.activeText.setText(found.getActive() == 1 ? "Aktif" : "Tidak aktif");
            checkNrp.ttlLocalText.setText(found.getTgl_lahir() == null ? "-" : found.getTgl_lahir().split("T")[0]);
        }
    }

    @Override
    public void onFailure(Call<ClsPandoraCheckEmpLocal> call, Throwable t) {
        progressDialog.dismiss();
    }
}
