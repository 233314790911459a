/*
 * Handles the reply to a request made from ParameterActivity and, when the status is true, opens
 * ListCPEnvironmentActivity for the chosen year and month. A false status shows a no-access alert.
 * A missing body or a network failure shows the general system error alert. Both callbacks first
 * close the shared progress dialog in ApiContainer.secondaryProgress, and any exception from that
 * is swallowed.
 */
package app.cysavia.callback;

import android.content.Intent;

import com.calnovik.general.jiep.fl_she.activity.ListCPEnvironmentActivity;
import com.calnovik.general.jiep.fl_she.activity.ParameterActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListCPEnvironmentCallback implements Callback<ResponseData> {
    public final ParameterActivity activity;

    public ListCPEnvironmentCallback(ParameterActivity activity) {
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
        // body() is null for unsuccessful HTTP codes as well as for empty replies, and both end
        // here.
        if(response.body() == null){
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
            return;
        }
        if(response.body().isStatus()){
            Intent intent = new Intent(activity, ListCPEnvironmentActivity.class);
            // ListCPEnvironmentActivity finds these values under the keys tahun, bulan and
            // bulanId, so the keys must not change on one side only.
            ViewUtils.putSpinnerExtra(activity.yearSpinner, intent, "tahun");
            ViewUtils.putSpinnerExtra(activity.monthSpinner, intent, "bulan");
            // The month code comes from monthCodes at the month spinner's selected position, so
            // monthCodes must follow the spinner's item order and an item must be selected.
            intent.putExtra("bulanId", activity.monthCodes.get(activity.monthSpinner.getSelectedItemPosition()));
            activity.startActivity(intent);
        }else{
            ApiContainer.showAlertPlain(activity, "Info", "Maaf anda tidak memiliki akses !", R.drawable.ic_info);
        }
    }
}
