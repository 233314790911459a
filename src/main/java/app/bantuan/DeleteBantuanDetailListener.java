/*
 * Deletes one assistance detail row on the server once the user confirms. It closes the
 * confirmation dialog and shows the activity's progress layout. It then queues an asynchronous
 * delete call keyed by the token from the activity's prefs and the row's pid. The detail list is
 * reloaded through the activity only after the server confirms with a true status.
 */
package app.bantuan;

import android.view.View;

import com.calnovik.hcnoi.activity.HcnoiInputBantuanActivity;
import com.calnovik.hcnoi.api.ServiceHcnoi;
import com.calnovik.hcnoi.model.ClsBantuanDetail;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteBantuanDetailListener implements SweetAlertDialog.OnSweetClickListener {

    private final HcnoiInputBantuanActivity activity;
    private final String pid;

    public DeleteBantuanDetailListener(HcnoiInputBantuanActivity activity, String pid) {
        this.activity = activity;
        this.pid = pid;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Dismissing first keeps the confirmation dialog from staying on screen while the progress
        // layout covers the request.
        dialog.dismissWithAnimation();
        activity.progressLayout.setVisibility(View.VISIBLE);
        ServiceHcnoi.getClientHcnoi().DeleteBantuanDetail(activity.prefs.getString("token"),pid).enqueue(new Callback<ClsBantuanDetail>() {
            @Override
            public void onFailure(Call<ClsBantuanDetail> call, Throwable t) {
                activity.progressLayout.setVisibility(View.GONE);
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsBantuanDetail> call, Response<ClsBantuanDetail> response) {
                if(response.isSuccessful()){
                    activity.progressLayout.setVisibility(View.GONE);
                    // A successful HTTP response with a false status hides the progress layout but
                    // shows no message and leaves the list unchanged.
                    if(response.body().isStatus()){
                        ApiContainer.showTitledMessage(activity,"Info","Data berhasil dihapus.");
                        // Reloading refetches the rows, so the adapter drops the deleted entry
                        // instead of removing it by position here.
                        activity.loadBantuanDetail();
                    }
                }else {
                    ApiContainer.showTitledDialog(activity,"Info","Data gagal dihapus.");
                }
            }
        });
    }
}
