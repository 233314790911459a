/*
 * Shows the outcome of the validation request on the detail screen. With no body it shows a fixed
 * system-error message; otherwise it shows the server's remarks, through showDialogInfo when the
 * status is true and through showDialogIfo when it is false.
 */
package app.wos.callback;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosValidasiDetailGLActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDetailCallback implements Callback<ReturnValue> {
    public final WosValidasiDetailGLActivity activity;
    public ValidasiDetailCallback(WosValidasiDetailGLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // There is no isSuccessful check: under Retrofit an HTTP error response has a null body,
        // so it takes the first branch.
        ReturnValue cls = response.body();
        if (cls == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (cls.isStatus()) {
            activity.showDialogInfo(cls.getRemarks());
        } else
            activity.showDialogIfo(cls.getRemarks());
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
    }
}
