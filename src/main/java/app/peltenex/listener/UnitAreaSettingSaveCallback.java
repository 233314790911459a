package app.peltenex.listener;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;

public class UnitAreaSettingSaveCallback implements v.d_2<ReturnValue> {
    public final PeltenexUnitAreaSetting setting;
    public final ProgressDialog progressDialog;

    public UnitAreaSettingSaveCallback(PeltenexUnitAreaSetting setting, ProgressDialog progressDialog) {
        this.setting = setting;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(v.b<ReturnValue> call, v.n_2<ReturnValue> response) {
        this.progressDialog.dismiss();
        ReturnValue returnValue = response.b;
        if (returnValue.isStatus()) this.setting.SuccesDialog(returnValue.getRemarks());
        else this.setting.showDialogIfo(returnValue.getRemarks());
    }

    @Override
    public void onFailure(v.b<ReturnValue> call, Throwable t) {
        this.progressDialog.dismiss();
        t.toString();
        this.setting.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
