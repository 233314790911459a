/*
 * Handles the reply to a cancellation submitted from ValroLinBatal. It first dismisses the helper
 * progress dialog. A successful status shows the server remarks and closes the screen once that
 * message is dismissed, and any other outcome shows an error dialog.
 */
package app.valrolin.callback;

import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinBatal;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinCancelCallback implements Callback<ClsValroLin.ClsResponseValroLin> {
    public final ValroLinBatal activity;

    public ValroLinCancelCallback(ValroLinBatal activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        activity.helper.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, "Info", response.body().getRemarks(),
                        dialog -> activity.finish());
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks());
            }
        } else {
            // Retrofit returns a null body for a non-2xx reply, which leaves no remarks to show,
            // so the raw HTTP status code goes into the message instead.
            ApiContainer.showErrorDialog(activity, ViewUtils.newBuilder("Gagal submit data !\nError Code: ").append(response.raw().code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        // A transport failure has no HTTP code, so the fixed code 522 is reported.
        ApiContainer.showErrorDialog(activity, "Gagal submit data !\nError Code: 522");
        activity.helper.dismiss();
    }
}
