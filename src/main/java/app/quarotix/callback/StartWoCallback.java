/*
 * Finishes a start request for the mechanic screen and always dismisses the progress dialog first.
 * It then shows the fixed error text when the call fails or the body is null, and a success
 * message when the returned status is true. In every other case it shows the server's remarks.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartWoCallback implements Callback<ReturnValue> {
    public final QuarotixWOMechanic mechanic;
    public final ProgressDialog dialog;

    public StartWoCallback(QuarotixWOMechanic mechanic, ProgressDialog dialog){
        this.mechanic = mechanic;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        mechanic.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // Retrofit gives no parsed body for an error status, so such replies take the null branch
        // and show the fixed error text.
        ReturnValue body = response.body();

        if (body == null){
            mechanic.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
        else if (body.isStatus()){
            mechanic.showDialogIfoSuccess("Berhasil memulai WO!");
        }
        else
        {
            mechanic.showDialogIfo(body.getRemarks());
        }

    }
}
