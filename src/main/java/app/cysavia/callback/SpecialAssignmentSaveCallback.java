/*
 * Reports the result of saving a special assignment from PengisianSpecialAssignment. After the
 * shared progress dialog is closed, a missing body or a network failure shows the general error
 * alert. A true status shows the server's remark with ApiContainer.showOkAlert, and a false status
 * shows the same remark with showAlertPlain.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianSpecialAssignment;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialAssignmentSaveCallback implements Callback<ResponseData> {
    public final PengisianSpecialAssignment activity;

    public SpecialAssignmentSaveCallback(PengisianSpecialAssignment activity) {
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
            // Errors from closing the dialog are swallowed so that the outcome alert still
            // appears.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        if(response.body() == null){
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
            return;
        }
        if(response.body().isStatus()){
            // Success and failure both display getRemark, and only the alert helper used tells
            // them apart.
            ApiContainer.showOkAlert(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
        }else{
            // A false status shows the remark with the same plain alert used for errors.
            ApiContainer.showAlertPlain(activity, "Info", response.body().getRemark(), R.drawable.ic_info);
        }
    }
}
