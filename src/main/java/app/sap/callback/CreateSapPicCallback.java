/*
 * Acts on the server's answer about whether the person entered on the SAP creation screen is
 * registered. A true status hides picNrpLayout and hands control back through
 * CreateSAP.onPicVerified. A false status shows picNrpLayout so a PIC NRP can be typed. The
 * loading dialog is closed first in every path.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSapPicCallback implements Callback<ResponseSAP> {

    public final CreateSAP activity;

    public CreateSapPicCallback(CreateSAP activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        this.activity.loadingDialog.close();
        ApiContainer.showInfoDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        this.activity.loadingDialog.close();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Hidden before onPicVerified is called, so the PIC field is already gone when
                // that step runs.
                this.activity.picNrpLayout.setVisibility(View.GONE);
                CreateSAP.onPicVerified(activity);
            } else {
                this.activity.picNrpLayout.setVisibility(View.VISIBLE);
                ApiContainer.showInfoDialog(activity, "Info", "Pelaku tindakan tidak aman tidak terdaftar di sistem. Silahkan isi PIC NRP !");
            }
        } else {
            // A null body leaves picNrpLayout as it was, unlike a false status, which forces it
            // visible.
            ApiContainer.showInfoDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }


}
