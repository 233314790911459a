/*
 * Retrofit callback for a hauler mapping submit. It dismisses the progress dialog and reports the
 * result through showDialogIfo. A failed call or a null body shows a fixed message and stops
 * there. A body shows its remarks whatever its status, and then the mapping list is reloaded.
 */
package app.fleet;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.MapingFleetHauler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaulerSubmitCallback implements Callback<ReturnValue> {
    public final MapingFleetHauler hauler;
    public final ProgressDialog progressDialog;

    public HaulerSubmitCallback(MapingFleetHauler hauler, ProgressDialog progressDialog) {
        this.hauler = hauler;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        hauler.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();

        ReturnValue result = response.body();
        if (result == null) {
            hauler.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (result.isStatus()) {
            hauler.showDialogIfo(result.getRemarks());
        } else {
            hauler.showDialogIfo(result.getRemarks());
        }

        // This line is reached only when a body exists, so the list is fetched again after the
        // server has answered, whether it accepted or rejected the submit.
        MapingFleetHauler.reloadData(hauler);
    }
}
