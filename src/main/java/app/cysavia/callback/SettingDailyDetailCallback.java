/*
 * Reports the result of a request from SettingDailyActivityDetail. A missing body or a network
 * failure gives the general error alert. A body of any status has its remark shown through
 * ApiContainer.showOkAlert. The shared progress dialog is closed first in both callbacks.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivityDetail;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingDailyDetailCallback implements Callback<ResponseData> {
    public final SettingDailyActivityDetail detail;

    public SettingDailyDetailCallback(SettingDailyActivityDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showAlertPlain(detail, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            // A failure while closing the dialog is ignored so that the outcome is still reported.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        if(response.body() == null){
            ApiContainer.showAlertPlain(detail, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
            return;
        }
        // The status is not checked, so success and refusal are both shown the same way, with
        // showOkAlert rather than showAlertPlain.
        ApiContainer.showOkAlert(detail, "Info", response.body().getRemark(), R.drawable.ic_info);
    }
}
