/*
 * Handles the reply to submitting the first-step site form. On success, after the info dialog, it
 * opens the create form when the type spinner reads "Buat Ijin" and the cancel form otherwise. It
 * passes the pid from the reply and a fixed header to that form. A false status or missing body
 * shows an error dialog. The loading helper is dismissed on every path.
 */
package app.valrolin.callback;

import android.content.Intent;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLin;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinBatal;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteSubmitCallback implements Callback<ClsValroLin.ClsResponseValroLin> {

    public final ValroLin siteActivity;

    public SiteSubmitCallback(ValroLin activity) {
        this.siteActivity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        siteActivity.helper.dismiss();

        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(siteActivity, "Info", response.body().getRemarks(), dialog -> {
                    // Open the create or cancel form depending on the chosen type
                    Intent in;
                    // The spinner is read when the dialog closes, not when the request was sent,
                    // so a selection changed in the meantime decides which form opens.
                    if (ViewUtils.spinnerTextEquals(siteActivity.typeSpinner, "Buat Ijin"))
                        in = new Intent(siteActivity, ValroLinCreate.class);
                    else
                        in = new Intent(siteActivity, ValroLinBatal.class);

                    // The pid comes from this server reply, not from the form, and ties the next
                    // screen to that record.
                    in.putExtra("pid", response.body().getPid());
                    in.putExtra("header", "Form Meninggalkan Site");
                    siteActivity.startActivity(in);
                });
            } else {
                ApiContainer.showErrorDialog(siteActivity, response.body().getRemarks());
            }
        } else {
            // The body is null on a non-2xx HTTP response, so the raw HTTP status code is shown.
            ApiContainer.showErrorDialog(siteActivity, "Gagal submit data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        // A failure has no HTTP status, so a fixed code text is shown.
        ApiContainer.showErrorDialog(siteActivity, "Gagal submit data !\nError Code: 522");
        siteActivity.helper.dismiss();
    }
}
