/*
 * Shows the server's verdict on a request sent from PengisianDailyActivityDetail. After the shared
 * progress dialog is dismissed, a reply with a body shows its remark through showOkAlert when the
 * status is true or through showAlertPlain when it is false. A transport failure or an empty body
 * shows the fixed system-problem alert. The logic matches DailyActivityCallback step for step.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianDailyActivityDetail;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyActivityAltCallback implements Callback<ResponseData> {

    public final PengisianDailyActivityDetail activity;

    public DailyActivityAltCallback(PengisianDailyActivityDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            // Exceptions from dismiss are swallowed, so the alert below is shown either way.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // The Throwable is not read, so onResponse may pass null and the alert text is the same
        // for every cause.
        ApiContainer.showAlertPlain(activity,
                "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // A null body is reported as a failure. The status picks an OK alert or a plain alert.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        if (response.body().isStatus()) {
            ApiContainer.showOkAlert(activity,
                    "Info",
                    response.body().getRemark(),
                    R.drawable.ic_info);
        } else {
            ApiContainer.showAlertPlain(activity,
                    "Info",
                    response.body().getRemark(),
                    R.drawable.ic_info);
        }
    }
}
