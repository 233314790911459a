/*
 * Fills the PengisianJamActivity form from a teaching-hours record returned by the server. After
 * the shared progress dialog is closed, a true status copies the record's district, NRP, name,
 * date, training name, material and duration into the activity's views. A false status shows the
 * server's remark. A network failure shows the general system error alert.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianJamActivity;
import com.calnovik.general.model.ClsJamMengajar;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeachingHourCallback implements Callback<ResponseData> {
    public final PengisianJamActivity activity;

    public TeachingHourCallback(PengisianJamActivity activity) {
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
            // The dismiss is wrapped so that a failure here cannot block the form update or the
            // alert.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        // A reply without a body shows the general system error message.
        if(response.body() == null){
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
            return;
        }
        // Unsuccessful HTTP codes give a null body and are caught by the check above, so only
        // parsed replies reach this status test.
        if(response.body().isStatus()){
            // A true status is expected to carry the record, because its getters are used below
            // without a null check.
            ClsJamMengajar jamMengajar = response.body().getJamMengajar();
            activity.distrikView.setText(jamMengajar.getDISTRIK());
            activity.nrpView.setText(jamMengajar.getNRP());
            activity.namaView.setText(jamMengajar.getNAME());
            // IMPLEMENTATION_DATE arrives as a date-time string in the first pattern, and only its
            // year-month-day part is shown.
            activity.implementationDateField.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss","yyyy-MM-dd", jamMengajar.getIMPLEMENTATION_DATE()));
            activity.trainingNameField.setText(jamMengajar.getTRAINING_NAME());
            activity.trainingMateriField.setText(jamMengajar.getTRAINING_MATERI());
            // The duration value is passed to durationField as the getter returns it.
            activity.durationField.setText(jamMengajar.getTEACHING_HOURS_IN_MINUTE());
        }else{
            // On a false status the remark from the server is the message shown.
            ApiContainer.showAlertPlain(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
        }
    }
}
