package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.PageFormCutiActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the server remarks from the leave submission as a success or failure dialog.
 */
public class CutiSubmitCallback implements Callback<ReturnValue> {
    public final PageFormCutiActivity activity;
    public final ProgressDialog dialog;

    public CutiSubmitCallback(PageFormCutiActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A null body throws here before the dialog is dismissed, so the progress dialog would
        // stay open.
        if (response.body().isStatus()) {
            dialog.dismiss();
            activity.showDialogIfoSuccess(response.body().getRemarks());
        }else {
            dialog.dismiss();
            activity.showDialogIfo(response.body().getRemarks());
        }
    }
}
