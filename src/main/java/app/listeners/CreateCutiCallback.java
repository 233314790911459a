/*
 * Retrofit callback for submitting a leave request from ImPageCreateCuti. It dismisses the
 * supplied progress dialog on every path before showing any result dialog. On success it shows the
 * server remarks, and confirming that dialog closes the screen.
 */
package app.listeners;

import android.app.ProgressDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.impage.activity.ImPageCreateCuti;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCutiCallback implements Callback<ReturnValue> {

    private final ImPageCreateCuti cuti;
    private final ProgressDialog progress;

    public CreateCutiCallback(ImPageCreateCuti cuti, ProgressDialog progress) {
        this.cuti = cuti;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
            // An error response carries no body, so the HTTP status message is shown instead.
            if(response.body() == null){
                progress.dismiss();
                ApiContainer.showErrorDialog(cuti, response.message());
                return;
            }
            // The status flag in the body, not the HTTP code, decides between the success and
            // error dialogs.
            if(response.body().isStatus()){
                progress.dismiss();
                // The screen is finished only when the user confirms the success dialog, so the
                // remarks stay readable until then.
                ApiContainer.showSuccessWithCallback(cuti, response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        cuti.finish();;
                    }
                });
            }else {
                progress.dismiss();
                // A refused request keeps the screen open and shows the server remarks, so the
                // user can correct the form.
                ApiContainer.showErrorDialog(cuti, response.body().getRemarks());
            }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progress.dismiss();
        // A transport failure shows the throwable's toString, which includes the exception class
        // as well as its message.
        ApiContainer.showErrorDialog(cuti, t.toString());
    }
}
