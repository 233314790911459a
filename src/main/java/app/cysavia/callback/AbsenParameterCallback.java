/*
 * Handles the reply to a request sent from ParameterAbsenActivity. Every path first dismisses the
 * shared ApiContainer.secondaryProgress dialog. A body with a true status opens a screen whose
 * class is named by the activity's activityName field, passing the captured year, month and
 * employee values plus values read from the activity. A false status shows an access-denied alert,
 * and a missing body or a transport failure shows the fixed system-problem alert.
 */
package app.cysavia.callback;

import android.app.Activity;
import android.content.Intent;

import com.calnovik.general.jiep.fl_she.activity.ParameterAbsenActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbsenParameterCallback implements Callback<ResponseData> {

    /**
     * Source screen; onResponse also reads its activityName, monthIds, monthSpinner and menuId
     * when the reply arrives.
     */
    public final ParameterAbsenActivity activity;
    public final String year;
    public final String month;
    public final String employeeNrp;
    public final String employeeName;

    public AbsenParameterCallback(ParameterAbsenActivity activity, String year, String month, String employeeNrp, String employeeName) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.employeeNrp = employeeNrp;
        this.employeeName = employeeName;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        // Any exception from dismiss is swallowed so that the alert below is still shown.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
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
        // A null body, such as from a non-2xx reply whose content Retrofit puts in errorBody, is
        // sent to onFailure with a null Throwable. onFailure never reads it.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        if (response.body().isStatus()) {
            try {
                // The target screen is looked up by its class name
                Intent intent = new Intent(activity, Class.forName("com.calnovik.general.jiep.fl_she.activity." + activity.activityName).asSubclass(Activity.class));
                intent.putExtra("tahun", year);
                intent.putExtra("bulan", month);
                // The bulanId extra is read from monthIds at the spinner's position when the reply
                // arrives, so that list must stay index-aligned with the spinner items.
                intent.putExtra("bulanId", activity.monthIds.get(activity.monthSpinner.getSelectedItemPosition()));
                intent.putExtra("nrp", employeeNrp);
                intent.putExtra("nama", employeeName);
                intent.putExtra("distrik", activity.menuId);
                activity.startActivity(intent);
            } catch (ClassNotFoundException cnfe) {
                cnfe.printStackTrace();
            }
        } else {
            ApiContainer.showAlertPlain(activity,
                    "Info",
                    "Maaf anda tidak memiliki akses !",
                    R.drawable.ic_info);
        }
    }
}
