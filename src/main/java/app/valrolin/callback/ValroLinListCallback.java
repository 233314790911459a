/*
 * Refreshes the request list on ValroLinCreate after dismissing the loading dialog. A successful
 * status replaces pengajuanList with the returned data and notifies the adapter, while a false
 * status shows the server remarks as an error.
 */
package app.valrolin.callback;

import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinListCallback implements Callback<ClsValroLin.ClsResponseListIzin> {
    public final ValroLinCreate activity;

    public ValroLinListCallback(ValroLinCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseListIzin> call, Response<ClsValroLin.ClsResponseListIzin> response) {
        activity.loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Clearing first keeps rows from earlier responses from staying in the list.
                activity.pengajuanList.clear();
                activity.pengajuanList.addAll(response.body().getData());
                activity.adapter.notifyDataSetChanged();
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks());
            }
        } else {
            // Fetch errors use the "Gagal mengambil data" message, with the raw HTTP code when
            // there is no body, or 522 below when the request itself fails.
            ApiContainer.showErrorDialog(activity, ViewUtils.newBuilder("Gagal mengambil data !\nError Code: ").append(response.raw().code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseListIzin> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal mengambil data !\nError Code: 522");
        activity.loadingDialog.dismiss();
    }
}
