/*
 * Handles the change-password response for ChangePassword. A transport failure, an unsuccessful
 * HTTP code or a null body offer a retry through showLostDialog that calls
 * ChangePassword.submitChange again. A false status shows the remarks in a snackbar and keeps the
 * screen open. A true status shows them in a success dialog whose confirm button finishes the
 * activity. Both paths first dismiss the shared progress dialog, ignoring any exception from that
 * call.
 */
package app.callbacks;

import com.calnovik.onepama.ChangePassword;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallback implements Callback<ClsReturnValue> {
    private final ChangePassword password;

    public ChangePasswordCallback(ChangePassword password){
        this.password = password;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try{
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e){

        }

        ApiContainer.showLostDialog(password, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog confirmDialog) {
                ChangePassword.submitChange(password);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try{
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e){

        }

        ClsReturnValue responses = response.body();
        if (response.isSuccessful() && responses != null){
            if (responses.isStatus()){
                // activityType 1 sets "isPassword" to false; other types leave it unchanged. This
                // runs before the dialog, so the flag is saved even if the user never confirms.
                if (password.activityType == 1){
                    password.preferences.putBoolean2("isPassword", false);
                }

                // The activity finishes only when the dialog is confirmed, not when the response
                // arrives.
                ApiContainer.showSuccessWithCallback(password, responses.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        password.finish();
                    }
                });


            }else new SnackbarHelper(password, responses.getRemarks(), "merah");
        }else {
            ApiContainer.showLostDialog(password, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog confirmDialog) {
                    ChangePassword.submitChange(password);
                }
            });
        }
    }
}
