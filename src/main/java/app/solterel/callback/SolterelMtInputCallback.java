/*
 * Handles the reply to a submission from the SolterelMT screen, closing the progress dialog kept
 * in the static DateFormatter field and reporting the outcome. A true status shows the remarks in
 * a success dialog whose confirm finishes the screen. A false status shows the remark as an error
 * and leaves the screen open.
 */
package app.solterel.callback;

import android.view.View;

import com.calnovik.onepama.brcb.solterel.activity.SolterelMT;
import com.calnovik.onepama.brcb.solterel.model.ClsInputCctv;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolterelMtInputCallback implements Callback<ClsInputCctv> {
    public final SolterelMT mt;
    public SolterelMtInputCallback(SolterelMT mt) {
        this.mt = mt;
    }

    @Override
    public void onResponse(Call<ClsInputCctv> call, Response<ClsInputCctv> response) {
        if(response.isSuccessful()){
            try {
                // Swallowing exceptions here lets the result dialog show even when the shared
                // progress dialog is null or already gone.
                DateFormatter.progressDialog.dismiss();
            }
            catch (Exception e) {}
            if(response.body().isStatus()){
                ApiContainer.showSuccessWithCallback(mt,response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        mt.finish();
                    }
                });
            }
            else{
                ApiContainer.showErrorDialog(mt,response.body().getRemark());
            }
            // The dialog is dismissed again after the result dialog is shown, under the same
            // swallowed-exception rule.
            try {
                DateFormatter.progressDialog.dismiss();
            }
            catch (Exception e) {}

        }else{
            try {
                DateFormatter.progressDialog.dismiss();
            }
            catch (Exception e) {}
            // Any non-2xx HTTP reply gets this fixed message; the error body is not read.
            ApiContainer.showErrorDialog(mt,"Tidak Bisa terinput");
        }
    }

    @Override
    public void onFailure(Call<ClsInputCctv> call, Throwable t) {
        // The progress dialog is dismissed first; a null throwable message is shown as "null".
        try {
            DateFormatter.progressDialog.dismiss();
        }
        catch (Exception e) {}
        ApiContainer.showSingleButtonDialog(mt, "Confirm", "Erorr ambil data " + t.getMessage(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                mt.failedConnectLayout.setVisibility(View.GONE);
            }
        });
    }
}
