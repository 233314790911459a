/*
 * Closes the shared progress dialog after a daily-entry request and then reloads
 * PengisianDailyActivity. The reload happens for any HTTP reply; only a transport failure shows
 * the generic alert instead.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianDailyCallback implements Callback<ResponseData> {

    public final PengisianDailyActivity activity;

    public PengisianDailyCallback(PengisianDailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable throwable) {
        // The dismiss is wrapped so that an exception from the shared dialog cannot block the
        // alert.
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
        // The reload runs whatever the body or status, so a null body or a false status also
        // refreshes the screen without a message.
        PengisianDailyActivity.reload(this.activity);
    }
}
