/*
 * Fills the PengisianSpecialAssignment form from a special-assignment record returned by the
 * server. After the shared progress dialog is closed, a missing body shows the general error
 * alert. A true status copies the record's fields into the activity's views and input fields, and
 * a false status shows the server's remark. A network failure shows the same error alert as a
 * missing body.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianSpecialAssignment;
import com.calnovik.general.model.ClsSpecialAssignment;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditSpecialAssignmentCallback implements Callback<ResponseData> {
    public final PengisianSpecialAssignment activity;

    public EditSpecialAssignmentCallback(PengisianSpecialAssignment activity) {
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
            // The dismiss is wrapped so that a failure here cannot stop the form from being filled
            // or the alert from being shown.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        if(response.body() == null){
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
        }else if(response.body().isStatus()){
            // A true status is expected to carry the record, because its getters are called below
            // without a null check.
            ClsSpecialAssignment sa = response.body().getSpecialAssignment();
            activity.distrikView.setText(sa.getDISTRIK());
            activity.nrpView.setText(sa.getNRP());
            activity.namaView.setText(sa.getNAME());
            activity.assignmentField.setText(sa.getSPECIAL_ASSIGNMENT());
            activity.targetYearField.setText(sa.getTARGET_AKHIR_TAHUN());
            // TARGET_SELESAI arrives as a date-time string in the first pattern, and only its
            // year-month-day part is kept for display.
            activity.targetFinishField.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss","yyyy-MM-dd", sa.getTARGET_SELESAI()));
            // String.valueOf turns the numeric values into text. The percentage also gets a
            // trailing sign, so a value of 75 shows as 75%.
            activity.targetValueField.setText(String.valueOf(sa.getTARGET_VALUE()));
            activity.actualValueField.setText(String.valueOf(sa.getTARGET_ACTUAL()));
            activity.persentasiField.setText(String.valueOf(sa.getTARGET_PERSENTASI())+"%");
        }else{
            // On a false status the remark from the server is the message shown.
            ApiContainer.showAlertPlain(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
        }
    }
}
