/*
 * Handles the server's reply to a credential edit request made from an EditCredential screen. Both
 * callbacks first close the static progress dialog held in DateFormatter.progressDialog. A parsed
 * reply shows a success or error dialog carrying the server's remarks, depending on its status
 * flag. A network failure, a non-2xx code or an empty body shows the lost-connection dialog, and
 * clicking it calls EditCredential.submitCredential again with the same screen.
 */
package app.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.onepama.EditCredential;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCredentialCallback implements Callback<ClsReturnValue> {
    public final EditCredential credentialScreen;

    public EditCredentialCallback(EditCredential credentialScreen) {
        this.credentialScreen = credentialScreen;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            // Any exception from dismissing, such as the static dialog being null, is swallowed so
            // the reply is still shown.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ApiContainer.showLostDialog(credentialScreen, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                EditCredential.submitCredential(credentialScreen);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ClsReturnValue returnValue = response.body();
        // A 2xx code with no body goes to the lost-connection branch, not to the error dialog.
        if (response.isSuccessful() && returnValue!=null) {
            if (returnValue.isStatus()) {
                ApiContainer.showSuccessDialog(credentialScreen, returnValue.getRemarks());
            } else {
                ApiContainer.showErrorDialog(credentialScreen, returnValue.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(credentialScreen, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    EditCredential.submitCredential(credentialScreen);
                }
            });
        }
    }
}
