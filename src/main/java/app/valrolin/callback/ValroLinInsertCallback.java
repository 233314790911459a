/*
 * Runs the first step of a two-step submission. On a successful status it writes the server's end
 * date into edtAkhirIjin, then builds a map from the form and sends InsertIjinDetail with the
 * stored token, handing that reply to CreateIzinCallback. An error at this step shows a dialog and
 * stops, so the detail request is never sent.
 */
package app.valrolin.callback;

import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.api.ServiceHcisSite;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinInsertCallback implements Callback<ClsValroLin.ClsResponseValroLin> {
    public final ValroLinCreate activity;

    public ValroLinInsertCallback(ValroLinCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        activity.loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // This must happen before the map is built, because tgl_akhir is read back from
                // this field below.
                activity.edtAkhirIjin.setText(response.body().getTgl_akhir());

                // Shows the progress dialog again and starts the request map
                HashMap<String, Object> data = ViewUtils.createProgressMap(activity.loadingDialog, "Mohon Tunggu", "Insert pengajuan...");
                data.put("pid_ijin", activity.pid);
                // Spinner position minus one matches the list index used by the category listener;
                // with the placeholder at position 0 selected, the index would be -1.
                data.put("kategori_id", activity.kategoriCutiList.get(activity.kategoriSpinner.getSelectedItemPosition() - 1).getKategori_id());
                ViewUtils.putEditTextMap(activity.edtJmlHari, data, "jml_hari");
                // Only the exact text "YA" counts as true.
                data.put("is_perjalanan", activity.edtPerjalanan.getText().toString().equals("YA"));
                ViewUtils.putEditTextMap(activity.edtJmlPerjalanan, data, "jml_perjalanan");
                // Hyphens are removed, so yyyy-MM-dd dates are sent as yyyyMMdd.
                data.put("tgl_awal", activity.edtAwalIjin.getText().toString().replace("-", ""));
                data.put("tgl_akhir", activity.edtAkhirIjin.getText().toString().replace("-", ""));
                ViewUtils.putEditTextMap(activity.edtCatatan, data, "catatan");

                // fileUrl and uploadedFileName are sent as the activity holds them, whether or not
                // an attachment is required.
                data.put("attachment_path", activity.fileUrl);
                data.put("attachment_name", activity.uploadedFileName);

                ServiceHcisSite.getClientHcisSite()
                        .InsertIjinDetail(activity.securePrefs.getString("token"), data)
                        .enqueue(new CreateIzinCallback(activity));
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks());
            }
        } else {
            ApiContainer.showErrorDialog(activity, ViewUtils.newBuilder("Gagal submit data !\nError Code: ").append(response.raw().code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal submit data !\nError Code: 522");
        activity.loadingDialog.dismiss();
    }
}
