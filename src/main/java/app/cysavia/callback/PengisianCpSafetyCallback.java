/*
 * Reports the result of a CP safety submission to PengisianCPSafetyActivity. It closes the shared
 * progress dialog, then shows the server's remark through showOkAlert on a true status or
 * showAlertPlain on a false one. A transport failure or an empty body shows a generic
 * system-problem alert.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianCPSafetyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianCpSafetyCallback implements Callback<ResponseData> {

    public final PengisianCPSafetyActivity activity;

    public PengisianCpSafetyCallback(PengisianCPSafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable throwable) {
        // The dismiss is wrapped so that an exception from the shared dialog cannot stop the alert
        // from showing.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ignored) {

        }
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ignored) {

        }
        if (response.body() == null) {
            // An empty body goes through onFailure with a message such as "HTTP 500", which
            // onFailure ignores, so the generic text is shown.
            onFailure(call, new Exception("HTTP " + response.code()));
        } else if (response.body().isStatus()) {
            // The remark text is taken from the server for both status values.
            ApiContainer.showOkAlert(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
        } else {
            ApiContainer.showAlertPlain(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
        }
    }
}
