/*
 * Handles the server's reply to an update from PeltenexUnitAreaSetting, which hands over the
 * ProgressDialog it opened. Both onResponse and onFailure dismiss that dialog first. A ReturnValue
 * with status true then shows a success dialog with its remarks, and status false shows those
 * remarks in an info dialog. A null body or a failed call shows a fixed system-error message.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;

public class UnitAreaSettingUpdateCallback implements Callback<ReturnValue> {
    public final PeltenexUnitAreaSetting setting;
    public final ProgressDialog progressDialog;

    public UnitAreaSettingUpdateCallback(PeltenexUnitAreaSetting setting, ProgressDialog progressDialog) {
        this.setting = setting;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed first so the progress dialog closes whichever branch below runs, including the
        // early return.
        this.progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit gives a null body for non-2xx responses, so this check also covers HTTP errors.
        if (returnValue == null) {
            this.setting.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) this.setting.SuccesDialog(returnValue.getRemarks());
        else this.setting.showDialogIfo(returnValue.getRemarks());
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        this.progressDialog.dismiss();
        t.toString();
        this.setting.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
