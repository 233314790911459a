/*
 * Retrofit callback that stores the employee's name and gender on the Kipool main activity and
 * closes its progress dialog. An unsuccessful status or an empty body shows the activity's error
 * dialog instead.
 */
package app;

import com.calnovik.general.MainActivityKipool;
import com.calnovik.general.model.ClsEmpDetail;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class KipoolEmployeeCallback implements Callback<ClsEmpDetail> {
    public final MainActivityKipool kipool;

    public KipoolEmployeeCallback(MainActivityKipool kipool) {
        this.kipool = kipool;
    }
    @Override
    public void onResponse(Call<ClsEmpDetail> call, Response<ClsEmpDetail> response) {
        if (response.isSuccessful() && response.body() != null) {
            ClsEmpDetail empDetail = response.body();
            kipool.userName = empDetail.getName();
            kipool.userGender = empDetail.getGender();
            kipool.progressDialog.cancel();
        } else {
            kipool.ErrorDialog();
        }
    }

    /**
     * A transport failure does nothing here, so the progress dialog stays open and no error dialog
     * is shown.
     */
    @Override
    public void onFailure(Call<ClsEmpDetail> call, Throwable t) {
    }
}
