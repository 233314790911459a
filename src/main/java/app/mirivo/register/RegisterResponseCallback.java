/*
 * Handles the reply to the registration request sent by RegisterClickListener. Every outcome first
 * dismisses the screen's helper, then shows one dialog: the server's remarks, or a fixed message
 * with a code. Only a successful status attaches PositiveClickListener, so the register screen
 * closes only after the user confirms a success.
 */
package app.mirivo.register;

import com.calnovik.mirivo.activity.MirivoRegister;
import com.calnovik.mirivo.model.ClsMirivoResponse;

import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterResponseCallback implements Callback<ClsMirivoResponse> {
    public final MirivoRegister register;

    public RegisterResponseCallback(MirivoRegister register) {
        this.register = register;
    }

    @Override
    public void onFailure(Call<ClsMirivoResponse> call, Throwable t) {
        // A network or conversion failure never reaches onResponse, so the fixed code 522 in this
        // message marks that path.
        register.helper.dismiss();
        ApiContainer.showTitledDialog(register,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code: 522");
    }

    @Override
    public void onResponse(Call<ClsMirivoResponse> call, Response<ClsMirivoResponse> response) {
        register.helper.dismiss();
        // A null body means the server returned no parsable reply, so the error dialog shows
        // response.code() instead.
        if(response.body() != null) {
            // On a true status the user must confirm before the screen closes; on a false status
            // the remarks are shown and the screen stays open for another try.
            if(response.body().isStatus())
                ApiContainer.showMessageWithCallback(register,"Info",response.body().getRemarks(),new PositiveClickListener());
            else
                ApiContainer.showTitledDialog(register,"Info",response.body().getRemarks());
        } else {
            // For example, an HTTP 500 with no body shows the message ending in "Error Code: 500".
            ApiContainer.showTitledDialog(register,"Info", ViewUtils.newBuilder("Terjadi kesalahan. Silahkan coba kembali !\nError Code: ").append(response.code()).toString());
        }
    }

    /**
     * Inner class so it can reach the enclosing callback's register screen and finish it.
     */
    protected class PositiveClickListener implements SweetAlertDialog.OnSweetClickListener {
        @Override
        public void onClick(SweetAlertDialog confirmDialog) {
            register.finish();
        }
    }
}
