/*
 * Decides from a server check whether the ketua section of the repair detail screen is shown. A
 * true status makes lnrKetuaLayout visible and sets showKetuaSection; a false status hides the
 * layout and clears the flag, so the view and the flag change together.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.SAPDetailPerbaikan;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPerbaikanCallback implements Callback<ResponseSAP> {

    public final SAPDetailPerbaikan perbaikan;

    public DetailPerbaikanCallback(SAPDetailPerbaikan perbaikan) {
        this.perbaikan = perbaikan;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        perbaikan.loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                perbaikan.lnrKetuaLayout.setVisibility(View.VISIBLE);
                perbaikan.showKetuaSection = true;
            } else {
                perbaikan.showKetuaSection = false;
                perbaikan.lnrKetuaLayout.setVisibility(View.GONE);
            }
        } else {
            // With no body, as on a non-2xx reply, the layout and the flag keep their earlier
            // values and only an error dialog appears.
            ApiContainer.showTitledDialog(perbaikan, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        // The loading dialog is dismissed here as well as in onResponse, so it is closed however
        // the call ends.
        perbaikan.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(perbaikan, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }
}
