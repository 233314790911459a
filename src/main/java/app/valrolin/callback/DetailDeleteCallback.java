/*
 * Handles the reply to deleting one detail row from the create form. With a body and a true
 * status, closing the info dialog reloads the details and refetches the categories, and
 * ValroLinCategoryCallback takes the category reply. A false status shows the server remarks, and
 * a missing body shows the HTTP code. The loading dialog closes on every path.
 */
package app.valrolin.callback;

import app.util.ApiContainer;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.api.ServiceHcisSite;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailDeleteCallback implements Callback<ClsValroLin.ClsResponseValroLin> {

    public final ValroLinCreate createActivity;

    public DetailDeleteCallback(ValroLinCreate activity) {
        this.createActivity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        createActivity.loadingDialog.dismiss();

        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(createActivity, "Info", response.body().getRemarks(), dialog -> {
                    // Two separate requests start here: the detail reload, and a category fetch
                    // sent with the stored token.
                    ValroLinCreate.loadIjinDetail(createActivity);
                    ServiceHcisSite.getClientHcisSite().GetKategoriIzin(createActivity.securePrefs.getString("token")).enqueue(new ValroLinCategoryCallback(createActivity));
                });
            } else {
                ApiContainer.showErrorDialog(createActivity, response.body().getRemarks());
            }
        } else {
            // The body is null on a non-2xx HTTP response, so the raw HTTP status code is shown.
            ApiContainer.showErrorDialog(createActivity, "Gagal submit data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        // A failure has no HTTP status, so a fixed code text is shown.
        ApiContainer.showErrorDialog(createActivity, "Gagal submit data !\nError Code: 522");
        createActivity.loadingDialog.dismiss();
    }
}
