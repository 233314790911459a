/*
 * Handles the reply to a submission from ValroLinCreate, dismissing the loading dialog first. A
 * successful status shows the server remarks in an Info dialog and closes the screen when that
 * dialog is dismissed, and a false status shows the remarks as an error.
 */
package app.valrolin.callback;

import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinCreateCallback implements Callback<ClsValroLin.ClsResponseValroLin> {
    public final ValroLinCreate activity;

    public ValroLinCreateCallback(ValroLinCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        activity.loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, "Info", response.body().getRemarks(),
                    dialog -> activity.finish());
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks());
            }
        } else {
            // With no body there are no remarks, so the message carries the raw HTTP status code.
            ApiContainer.showErrorDialog(activity, ViewUtils.newBuilder("Gagal submit data !\nError Code: ").append(response.raw().code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        // A transport failure has no HTTP code, so 522 is reported; the loading dialog is
        // dismissed after the error is shown.
        ApiContainer.showErrorDialog(activity, "Gagal submit data !\nError Code: 522");
        activity.loadingDialog.dismiss();
    }
}
