/*
 * Handles the server's reply to a PM letter approval submission. On an HTTP success the returned
 * remarks appear in an "Info" dialog whose confirm button closes the approval activity. On an HTTP
 * error status a snackbar shows the status code.
 */
package app.kpi.callbacks;

import com.calnovik.onepama.jiep.kpi_divisi.activity.ApprovalPMLetterActivity;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsReturnMessage;

import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PMLetterApprovalCallback implements Callback<ClsReturnMessage> {

    public final ApprovalPMLetterActivity activity;

    public PMLetterApprovalCallback(ApprovalPMLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
        // The body is read before the success check but used only in the success branch, since
        // Retrofit gives a null body for error statuses.
        ClsReturnMessage responseBody = response.body();
        if (response.isSuccessful()) {
            ApiContainer.showMessageWithCallback(activity, "Info", responseBody.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog cd) {
                    activity.finish();
                }
            });
        } else {
            new SnackbarHelper(activity, "Gagal submit approval !\nError Code: " + response.code(), "merah");
        }
    }

    @Override
    public void onFailure(Call<ClsReturnMessage> call, Throwable t) {}
}
