/*
 * Reports the outcome of a request sent from AbsensiActivity as an alert. The shared progress
 * dialog is dismissed first. A failed call or a missing body gives the fixed system-problem
 * message, and a body's remark is shown through showOkAlert or showAlertPlain depending on its
 * status. Nothing else on the activity changes.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.AbsensiActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbsensiCallback implements Callback<ResponseData> {

    public final AbsensiActivity activity;

    public AbsensiCallback(AbsensiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            // Exceptions from dismiss are ignored, so the alert is still reached when no progress
            // dialog is showing.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // The Throwable is not read, which lets onResponse pass null. Unlike the same text
        // elsewhere, this message ends with a newline.
        ApiContainer.showAlertPlain(activity,
                "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n",
                R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // A null body, such as from a non-2xx reply, is reported as a failure. A true
        // status shows an OK alert, otherwise a plain alert, both with the server remark.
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
