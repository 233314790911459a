/*
 * Handles ChangePasswordDomain's response without a retry path. A failure shows the exception
 * message in an "Info" dialog, and an unsuccessful response shows the body's remarks or, with no
 * body, the HTTP message. On a true status, counter 1 sets "isPassword" to false, and confirming
 * the success dialog empties the three password fields while the screen stays open. A false status
 * shows the remarks in a snackbar.
 */
package app.callbacks;

import com.calnovik.onepama.ChangePasswordDomain;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDomainCallback implements Callback<ClsReturnValue> {
    private final ChangePasswordDomain domain;

    public ChangePasswordDomainCallback(ChangePasswordDomain domain) {
        this.domain = domain;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try{
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e){

        }

        ApiContainer.showTitledDialog(domain, "Info", t.getMessage());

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
                if (domain.counter == 1){
                    domain.preferences.putBoolean2("isPassword", false);
                }

                // The fields are cleared only when the dialog is confirmed.
                ApiContainer.showSuccessWithCallback(domain, responses.getRemarks(), dialog -> {
                    domain.oldPassword.setText("");
                    domain.newPassword.setText("");
                    domain.confirmPassword.setText("");
                });

            }else new SnackbarHelper(domain, responses.getRemarks(), "merah");
        }else {
            ApiContainer.showTitledDialog(domain, "Info", responses != null ? responses.getRemarks() : response.message());
        }
    }
}
