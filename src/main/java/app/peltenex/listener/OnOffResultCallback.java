package app.peltenex.listener;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaOnOff;

public class OnOffResultCallback implements v.d_2<ReturnValue> {

    public final PeltenexAreaOnOff activity;
    public final ProgressDialog progressDialog;

    public OnOffResultCallback(PeltenexAreaOnOff activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(v.b<ReturnValue> call, v.n_2<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue value = response.b;

        if (value.isStatus()) {
            activity.SuccesDialog(value.getRemarks());
        } else {
            activity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(v.b<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        t.toString();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
