/*
 * Finishes a plan IBS update request. The progress dialog passed in is dismissed before anything
 * else, on the response path and on the failure path. On a response, the server's remarks are
 * shown in the info dialog, and on a true status the plan WH IBS values are reloaded as well. A
 * network failure shows a fixed message instead.
 */
package app.wos.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanIBS;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePlanCallback implements Callback<ReturnValue> {

    public final WosUpdatePlanIBS activity;
    /**
     * This is the dialog shown while the request runs; it is owned by the caller and closed here
     * once the request ends.
     */
    public final ProgressDialog progressDialog;

    public UpdatePlanCallback(final WosUpdatePlanIBS wosUpdatePlanIBS, final ProgressDialog pd) {
        activity = wosUpdatePlanIBS;
        progressDialog = pd;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue v = response.body();
        if (v.isStatus()) {
            activity.showDialogIfo(v.getRemarks());
            // The reload happens only on a true status, after the remarks dialog is shown.
            WosUpdatePlanIBS.loadPlanWhIbs(activity);
        } else {
            activity.showDialogIfo(v.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        // A network failure shows a fixed message, not server remarks, and triggers no reload.
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
