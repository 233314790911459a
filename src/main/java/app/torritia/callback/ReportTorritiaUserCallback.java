/*
 * Handles the request that loads the report's reference data for ReportTorritiaOrderActivity.
 * Every outcome hides the progress layout. A transport failure or a non-2xx reply shows
 * failedLayout, and a rejected reply shows an error dialog that closes the activity on click. An
 * accepted reply fills the activity's canteen and work-location lists and starts loading locations
 * for "Mess".
 */
package app.torritia.callback;

import android.view.View;

import com.calnovik.syvoro.activity.ReportTorritiaOrderActivity;
import com.calnovik.syvoro.model.ClsUserSyvoro;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportTorritiaUserCallback implements Callback<ClsUserSyvoro> {

    public final ReportTorritiaOrderActivity activity;

    public ReportTorritiaUserCallback(ReportTorritiaOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsUserSyvoro> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsUserSyvoro> call, Response<ClsUserSyvoro> response) {
        activity.progressLayout.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            // A 2xx reply without a body only hides the progress layout, leaving no content,
            // failure view or dialog.
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    // Both lists are stored on the activity before loadLocations is called, so
                    // they are already set when it runs.
                    activity.kantins = response.body().getData_kantin_teko();
                    activity.workLocations = response.body().getData_work_location();
                    ReportTorritiaOrderActivity.loadLocations(activity, "Mess");
                } else {
                    ApiContainer.showTitledDialogWithCallback(this.activity, "Terjadi kesalahan", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // Clicking the dialog's button closes the whole screen instead of
                            // returning to it.
                            activity.finish();
                        }
                    });
                }
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
        }
    }
}
