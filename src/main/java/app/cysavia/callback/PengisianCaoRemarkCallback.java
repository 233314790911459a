/*
 * Reports the result of a CAO remark request. It closes the shared progress dialog, then shows the
 * server's remark with showOkAlert when the status is true and with showAlertPlain when it is
 * false. A transport failure or an empty body shows a generic system-problem alert.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianCAOActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianCaoRemarkCallback implements Callback<ResponseData> {

    public final PengisianCAOActivity activity;

    public PengisianCaoRemarkCallback(PengisianCAOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable throwable) {
        // The dismiss is wrapped so that an exception from the shared dialog cannot stop the
        // alert.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ignored) {

        }
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ignored) {

        }
        if (response.body() == null) {
            // A missing body is sent through onFailure with a message such as "HTTP 500".
            // onFailure ignores that throwable, so the user sees the same generic text as for a
            // network error.
            onFailure(call, new Exception("HTTP " + response.code()));
        } else if (response.body().isStatus()) {
            // The remark text comes straight from the server for both status values; only the
            // alert helper differs.
            ApiContainer.showOkAlert(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
        } else {
            ApiContainer.showAlertPlain(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
        }
    }
}
