/*
 * Handles a submission reply from ValroLinCreate like the plain create callback. It also sets the
 * static ValroLinHistory.needsReload flag when the screen was opened with isHistory, so the
 * history screen can see that its data changed.
 */
package app.valrolin.callback;

import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinHistory;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinCreateHistoryCallback implements Callback<ClsValroLin.ClsResponseValroLin> {
    public final ValroLinCreate activity;

    public ValroLinCreateHistoryCallback(ValroLinCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        activity.loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, "Info", response.body().getRemarks(),
                    dialog -> {
                        // The flag is set only for a successful status and only after the user
                        // dismisses the success message; errors leave it untouched.
                        activity.finish();
                        if (activity.isHistory) {
                            ValroLinHistory.needsReload = true;
                        }
                    });
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks());
            }
        } else {
            // A null body shows the raw HTTP status code in place of remarks; a transport failure
            // below reports 522.
            ApiContainer.showErrorDialog(activity, ViewUtils.newBuilder("Gagal submit data !\nError Code: ").append(response.raw().code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal submit data !\nError Code: 522");
        activity.loadingDialog.dismiss();
    }
}
