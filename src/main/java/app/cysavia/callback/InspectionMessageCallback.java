/*
 * Turns the reply to a request sent from PengisianInspeksiActivity into an alert, and its logic
 * matches InspectionCallback step for step. The shared progress dialog is dismissed first. A
 * body's remark then appears through showOkAlert on a true status or through showAlertPlain on a
 * false one. A failed call or a missing body shows the fixed system-problem text.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianInspeksiActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionMessageCallback implements Callback<ResponseData> {

    public final PengisianInspeksiActivity activity;

    public InspectionMessageCallback(PengisianInspeksiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            // Exceptions from dismiss are swallowed so that the alert below is still shown.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // The Throwable is never read, which is why onResponse can pass null.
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
        // A null body is reported as a failure.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        // Both branches show the same remark. The status only selects the alert helper.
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
