/*
 * Handles the reply to a request sent from SettingDailyActivity. On a true status it reloads the
 * activity's data through SettingDailyActivity.reloadData. For any reply with a body, it then
 * shows the server's remark. A missing body or a network failure shows the general error alert
 * after the shared progress dialog is closed.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingDailyRefreshCallback implements Callback<ResponseData> {
    public final SettingDailyActivity activity;

    public SettingDailyRefreshCallback(SettingDailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        if(response.body() == null){
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
            // Returning here keeps the remark alert below from reading a null body.
            return;
        }
        if(response.body().isStatus()){
            // The reload runs only on success, but execution continues to the alert either way.
            SettingDailyActivity.reloadData(activity);
        }
        // This alert follows the reload as well as a false status, so the remark is shown for both
        // outcomes.
        ApiContainer.showAlertPlain(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
    }
}
