/*
 * Receives the result of the approval submission started by RemarkDialogClickListener. It first
 * closes the shared progress dialog. It then shows a success dialog and reloads the activity's
 * list through GetList when the returned status is true, or shows an error dialog otherwise,
 * including on network failure.
 */
package app.melvinia.approval;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.melvinia.activity.MelviniaCommList;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitApprovalCallback implements Callback<ReturnValue> {
    public final MelviniaCommList activity;

    public SubmitApprovalCallback(MelviniaCommList melviniaCommList) {
        this.activity = melviniaCommList;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable throwable) {
        try {
            // Swallowing exceptions covers a progress dialog that is null or no longer attached,
            // so the result dialog is still shown.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception unused) {
        }
        ApiContainer.showErrorDialog(this.activity,
                "IMaaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception unused) {
        }
        // A null body, such as on an HTTP error, shows an error message after the progress dialog
        // is closed.
        ReturnValue result = response.body();
        if (result != null) {
            if (result.isStatus()) {
                ApiContainer.showSuccessDialog(activity, "Sukses");
                // The list is reloaded only on success, so it stays unchanged after a rejected
                // submission.
                activity.GetList();
            } else {
                ApiContainer.showErrorDialog(activity, "Ada kesalahan API");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Ada kesalahan API");
        }
    }
}
