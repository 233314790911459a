/*
 * Handles the reply to a request from ParameterDailyActivity. On a true status it opens
 * SettingDailyActivity for the date held in the activity's calendar. A false status shows a
 * no-access alert, and a missing body or a network failure shows the general system error alert.
 * The shared progress dialog is closed first in both callbacks, and errors from closing it are
 * ignored.
 */
package app.cysavia.callback;

import android.content.Intent;

import com.calnovik.general.jiep.fl_she.activity.ParameterDailyActivity;
import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingDailyNavCallback implements Callback<ResponseData> {
    public final ParameterDailyActivity activity;

    public SettingDailyNavCallback(ParameterDailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        // Unsuccessful HTTP codes also give a null body, so they land here.
        if(response.body() == null){
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
        }else if(response.body().isStatus()){
            Intent intent = new Intent(activity, SettingDailyActivity.class);
            // The date extra is the calendar time formatted as yyyy-MM-dd, so the opened screen
            // gets a date string with no time part.
            intent.putExtra("date", ApiContainer.formatDateText(activity.calendar.getTime(), "yyyy-MM-dd"));
            activity.startActivity(intent);
        }else{
            // Any false status is treated as a refusal of access, and the server's remark is not
            // shown.
            ApiContainer.showAlertPlain(activity, "Info", "Maaf anda tidak memiliki akses !", R.drawable.ic_info);
        }
    }
}
