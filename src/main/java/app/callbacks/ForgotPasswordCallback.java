/*
 * Handles the server's reply to a forgot-password request made from a ForgotPassword screen. Both
 * callbacks first close the static progress dialog held in DateFormatter.progressDialog. A parsed
 * reply then shows a success or error dialog with the server's remarks, chosen by its status flag.
 * A network failure, a non-2xx code or an empty body shows the lost-connection dialog, and
 * clicking it calls ForgotPassword.submitForgotPassword again with the same screen.
 */
package app.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.onepama.ForgotPassword;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordCallback implements Callback<ClsReturnValue> {
    public final ForgotPassword forgotPasswordScreen;

    public ForgotPasswordCallback(ForgotPassword forgotPasswordScreen) {
        this.forgotPasswordScreen = forgotPasswordScreen;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            // Exceptions here, such as a null static dialog, are swallowed so the retry dialog
            // below still appears.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ApiContainer.showLostDialog(forgotPasswordScreen, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                ForgotPassword.submitForgotPassword(forgotPasswordScreen);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ClsReturnValue returnValue = response.body();
        // Both conditions are needed: a successful code with an empty body is treated like a lost
        // connection.
        if (response.isSuccessful() && returnValue!=null) {
            if (returnValue.isStatus()) {
                ApiContainer.showSuccessDialog(forgotPasswordScreen, returnValue.getRemarks());
            } else {
                ApiContainer.showErrorDialog(forgotPasswordScreen, returnValue.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(forgotPasswordScreen, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ForgotPassword.submitForgotPassword(forgotPasswordScreen);
                }
            });
        }
    }
}
