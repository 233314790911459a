package app.main.cdo.network.registrasi.callback;

import com.calnovik.cdo.model.registrasi.RegistrasiResponse;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to RegistrasiSel's submit (RegisterSel): the loading dialog closes; registered, the server's remarks in a
 * dialog whose OK closes the form; refused, the remarks as an error and the form stays; a failed call offers the
 * submit again.
 */
public class RegistrasiCallback implements Callback<RegistrasiResponse> {

    public final RegistrasiSel activity;

    public RegistrasiCallback(RegistrasiSel activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<RegistrasiResponse> call, Throwable t) {
        activity.loadingDialog.dismiss();
        ApiContainer.showRetryCallback(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                activity.btnSubmit.performClick();
            }
        });
    }

    @Override
    public void onResponse(Call<RegistrasiResponse> call, Response<RegistrasiResponse> response) {
        activity.loadingDialog.dismiss();
        RegistrasiResponse body = response.body();
        if (body == null || body.getStatus() == null || !body.getStatus()) {
            ApiContainer.showErrorDialog(activity, body == null ? "Registrasi gagal" : body.getRemarks());
            return;
        }
        ApiContainer.showMessageWithCallback(activity, body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                activity.setResult(RegistrasiSel.RESULT_OK);
                activity.finish();
            }
        });
    }
}
