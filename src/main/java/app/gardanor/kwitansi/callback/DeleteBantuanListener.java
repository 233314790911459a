/*
 * Runs the confirmed deletion of one assistance entry on the declaration input screen. It closes
 * the dialog, shows progress and sends the delete request with the saved token and the entry id.
 * The outcome is reported asynchronously, and the entry list is reloaded after a successful
 * delete.
 */
package app.gardanor.kwitansi.callback;

import android.view.View;

import com.calnovik.onepama.brcb.gardanor.activity.InputPengajuanDeklarasi;
import com.calnovik.onepama.brcb.gardanor.api.ServiceCmol;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetKwitansi;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteBantuanListener implements SweetAlertDialog.OnSweetClickListener {

    public final InputPengajuanDeklarasi activity;
    public final String bantuanId;

    public DeleteBantuanListener(InputPengajuanDeklarasi activity, String bantuanId) {
        this.activity = activity;
        this.bantuanId = bantuanId;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        activity.progressLayout.setVisibility(View.VISIBLE);

        // The token is read from the activity's prefs under "token"; Retrofit's enqueue runs the
        // call in the background and delivers the callbacks on the main thread.
        Call<ClsGetKwitansi> deleteBantuan = ServiceCmol.getRetrofit().DeleteBantuanDetail(activity.prefs.getString("token"), bantuanId);
        deleteBantuan.enqueue(new Callback<ClsGetKwitansi>() {
            @Override
            public void onResponse(Call<ClsGetKwitansi> call, Response<ClsGetKwitansi> response) {
                if (response.isSuccessful()) {
                    activity.progressLayout.setVisibility(View.GONE);
                    ClsGetKwitansi status = response.body();
                    // A null body would throw here; when the body reports a false status, the
                    // progress view is hidden but no message is shown and the list is not
                    // reloaded.
                    if (status.isStatus()) {
                        ApiContainer.showTitledMessage(activity, "Info", "Data berhasil dihapus.");
                        activity.loadKwitansi();
                    }
                } else {
                    activity.progressLayout.setVisibility(View.GONE);
                    // A non-2xx response gets a dialog, while a network failure below shows the
                    // failure view instead.
                    ApiContainer.showTitledDialog(activity, "Info", "Data gagal dihapus.");
                }
            }

            @Override
            public void onFailure(Call<ClsGetKwitansi> call, Throwable t) {
                activity.progressLayout.setVisibility(View.GONE);
                activity.failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
