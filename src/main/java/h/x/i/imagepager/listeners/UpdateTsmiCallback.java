/*
 * Retrofit callback for saving an edited header from UpdateTSMIActivity. Both outcomes first close
 * the shared progress dialog. When the response succeeds with status true, the remarks text is
 * stored as the header's id and CreateDetailTSMIActivity is opened. A transport failure or a
 * rejected response shows the activity's info dialog instead, which offers to continue or retry.
 */
package h.x.i.imagepager.listeners;

import android.content.Intent;

import com.calnovik.general.jiep.tsmi.activity.CreateDetailTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.UpdateTSMIActivity;
import com.calnovik.general.model.ReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateTsmiCallback implements Callback<ReturnValue> {
    final public UpdateTSMIActivity activity;
    public UpdateTsmiCallback(UpdateTSMIActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {}
        activity.showInfoDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.! \n Atau anda dapat pilih Lanjutkan untuk menyimpan atau Coba lagi");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {}
        if (response.isSuccessful() && response.body().isStatus()) {
            // The server's remarks string is the id value here, so it must be set before the
            // detail screen opens.
            UpdateTSMIActivity.assignTsmiId(activity, response.body().getRemarks());
            // The update screen is not finished here, so it stays on the back stack behind the
            // detail screen.
            activity.startActivity(new Intent(activity, CreateDetailTSMIActivity.class));
        } else {
            activity.showInfoDialog("Terjadi kesalahan! Anda dapat pilih Lanjutkan untuk menyimpan atau Coba lagi");
        }
    }
}
