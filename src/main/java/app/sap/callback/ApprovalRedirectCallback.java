/*
 * Shows a warning dialog with the server's remarks when a reply has both status and show set to
 * true. Any other reply, a null body or a network failure shows nothing.
 */
package app.sap.callback;

import android.widget.Button;
import android.widget.TextView;

import com.calnovik.sap.activity.SAPMobile;
import com.calnovik.sap.models.ResponseSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalRedirectCallback implements Callback<ResponseSAP> {


    public final SAPMobile activity;

    public ApprovalRedirectCallback(SAPMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {

        // The null check comes first so the isStatus and isShow calls never run on a missing body;
        // if either flag is false, the dialog is skipped.
        if (response.body() != null) {
            if (response.body().isStatus()) {

                if (response.body().isShow()) {

                    SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);

                    dialog.setTitleText("Pengalihan Approval");
                    dialog.setContentText(response.body().getRemarks());
                    // OK is the only button on this dialog.
                    dialog.showCancelButton(false);
                    dialog.setConfirmText("OK");
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {

    }
}
