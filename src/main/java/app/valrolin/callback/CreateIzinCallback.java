/*
 * Handles the server reply to submitting a create-form entry. If the reply has a body and a true
 * status, the remarks are shown. When that dialog is closed, the activity's detail list and
 * category list are replaced with the lists from the same reply, the category spinner is rebuilt,
 * and every input and attachment field is blanked. A false status shows the server remarks as an
 * error. A missing body shows the HTTP code. The loading dialog is dismissed on every path.
 */
package app.valrolin.callback;

import android.view.View;

import app.util.ApiContainer;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the create-form submit, owned by one ValroLinCreate; on success it
 * refreshes the form's lists and clears every input once the user closes the info dialog.
 */
public class CreateIzinCallback implements Callback<ClsValroLin.ClsResponseValroLin> {

    public final ValroLinCreate createActivity;

    public CreateIzinCallback(ValroLinCreate activity) {
        this.createActivity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        // Dismissed before any branch, so every outcome closes the loading dialog.
        createActivity.loadingDialog.dismiss();

        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(createActivity, "Info", response.body().getRemarks(), dialog -> {
                    // Refresh the lists and reset the form after a successful submit
                    createActivity.pengajuanList.clear();
                    createActivity.pengajuanList.addAll(response.body().getList_item());
                    createActivity.adapter.notifyDataSetChanged();

                    // The category list is refilled before setupKategoriSpinner, so the spinner is
                    // built from the new entries and then set to the first one.
                    createActivity.kategoriCutiList.clear();
                    createActivity.kategoriCutiList.addAll(response.body().getList_kategori());
                    ValroLinCreate.setupKategoriSpinner(createActivity);
                    createActivity.kategoriSpinner.setSelection(0);

                    createActivity.edtJmlHari.setText("");
                    createActivity.edtPerjalanan.setText("");
                    createActivity.edtJmlPerjalanan.setText("");
                    createActivity.edtAwalIjin.setText("");
                    createActivity.edtCatatan.setText("");

                    // Clearing the file fields and hiding the attachment panel means the next
                    // submit carries no file unless one is chosen again.
                    createActivity.filePath = "";
                    createActivity.uploadedFileName = "";
                    createActivity.fileUrl = "";
                    createActivity.attachmentRequired = false;
                    createActivity.attachmentRelativeLayout.setVisibility(View.GONE);
                    createActivity.tvFileName.setText("Attachment...");
                });
            } else {
                ApiContainer.showErrorDialog(createActivity, response.body().getRemarks());
            }
        } else {
            // Retrofit leaves the body null on a non-2xx HTTP response, so the raw status is
            // shown; for example, 500 gives "Error Code: 500".
            ApiContainer.showErrorDialog(createActivity, "Gagal submit data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        // This path runs when no HTTP response was obtained or it could not be converted, so a
        // fixed code text is shown instead of a status.
        ApiContainer.showErrorDialog(createActivity, "Gagal submit data !\nError Code: 522");
        createActivity.loadingDialog.dismiss();
    }
}
