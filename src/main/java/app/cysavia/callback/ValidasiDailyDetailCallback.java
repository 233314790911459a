/*
 * Reports the result of a request from ValidasiDailyDetailActivity. A missing body or a network
 * failure gives the general error alert. A body of any status has its remark shown through
 * ApiContainer.showOkAlert. The shared progress dialog in ApiContainer.secondaryProgress is closed
 * first in both callbacks.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.ValidasiDailyDetailActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDailyDetailCallback implements Callback<ResponseData> {
    public final ValidasiDailyDetailActivity activity;

    public ValidasiDailyDetailCallback(ValidasiDailyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            // Any exception from dismissing is swallowed so that the alert below still runs.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        // Shows a generic system error message.
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        // Unsuccessful HTTP codes give a null body as well, so they share this error path.
        if (response.body() == null) {
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
            return;
        }
        // The status is not checked, so both approval and refusal reach this alert with the
        // server's remark.
        ApiContainer.showOkAlert(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
    }
}
