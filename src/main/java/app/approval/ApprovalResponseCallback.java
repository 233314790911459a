/*
 * Handles the server reply to an approval submission from ApprovalBOD. It closes the shared
 * progress dialog first, then shows the reply's remarks, or a fixed system-error message when the
 * body is null or the call fails.
 */
package app.approval;

import com.calnovik.general.jiep.kpi_online.activity.ApprovalBOD;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalResponseCallback implements Callback<ReturnValue> {

    public final ApprovalBOD activity;

    public ApprovalResponseCallback(ApprovalBOD activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try{
            // Any exception from dismiss is swallowed so the alert below still appears.
            ApiContainer.secondaryProgress.dismiss();
        }catch (Exception e){}

        // Retrofit gives a null body for HTTP error codes as well as for an empty reply, and both
        // cases fall to the fixed message.
        ReturnValue rv = response.body();

        if (rv != null) {
            // A true status shows the remarks with an OK alert; a false status shows them plainly.
            if (rv.isStatus()){
                ApiContainer.showOkAlert(activity, "Info", response.body().getRemarks(), R.drawable.ic_info);
            } else {
                ApiContainer.showAlertPlain(activity, "Info", rv.getRemarks(), R.drawable.ic_info);
            }
        } else {
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try{
            ApiContainer.secondaryProgress.dismiss();
        }catch (Exception e){}
        // Network or conversion failures get the same fixed message as a null body.
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
    }

}
