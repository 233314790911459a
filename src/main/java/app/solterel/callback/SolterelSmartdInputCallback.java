/*
 * Reports the outcome of a submission from the SolterelSmartd screen, whose reply type is
 * ClsInputVhms. The static progress dialog in DateFormatter is closed first. A true status then
 * shows a success dialog that finishes the screen on confirm, while a false status shows the
 * remark in an error dialog.
 */
package app.solterel.callback;

import android.view.View;

import com.calnovik.onepama.brcb.solterel.activity.SolterelSmartd;
import com.calnovik.onepama.brcb.solterel.model.ClsInputVhms;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolterelSmartdInputCallback implements Callback<ClsInputVhms> {
    public final SolterelSmartd smartd;
    public SolterelSmartdInputCallback(SolterelSmartd smartd) {
        this.smartd = smartd;
    }

    @Override
    public void onResponse(Call<ClsInputVhms> call, Response<ClsInputVhms> response) {
        if(response.isSuccessful()){
            try {
                // Ignoring any exception from dismiss keeps a null or already-closed shared dialog
                // from stopping the result dialog.
                DateFormatter.progressDialog.dismiss();
            }
            catch (Exception e) {}
            if(response.body().isStatus()){
                ApiContainer.showSuccessWithCallback(smartd,response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        smartd.finish();
                    }
                });
            }
            else{
                // The screen stays open after a false status; only the success path calls finish.
                ApiContainer.showErrorDialog(smartd,response.body().getRemark());
            }
            try {
                DateFormatter.progressDialog.dismiss();
            }
            catch (Exception e) {}

        }else{
            try {
                DateFormatter.progressDialog.dismiss();
            }
            catch (Exception e) {}
            // Non-2xx replies show a fixed message without reading the body.
            ApiContainer.showErrorDialog(smartd,"Tidak Bisa terinput");
        }
    }

    @Override
    public void onFailure(Call<ClsInputVhms> call, Throwable t) {
        // The progress dialog is dismissed first; a null throwable message is shown as "null".
        try {
            DateFormatter.progressDialog.dismiss();
        }
        catch (Exception e) {}
        ApiContainer.showSingleButtonDialog(smartd, "Confirm", "Erorr ambil data " + t.getMessage(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Confirming the failure dialog hides failedLayout, whereas the unit callback
                // keeps it shown.
                smartd.failedLayout.setVisibility(View.GONE);
            }
        });
    }
}
