package app.core.cdo.views.menu.callbacks;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.qr.Evaluasi;
import com.calnovik.cdo.model.qr.QrDetail;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the QR's second step from its first step (GetDataQRStep1): the evaluations to be written
 * "after" with their three monthly counters starting at "0", and the causes (intervensi) whose
 * TAHU/MAU/MAMPU problems get their interventions; then it loads the change objects.
 */
public class DataQrStep1Callback implements Callback<QrDetail> {

    public final CreateQrTahap2Activity activity;

    public DataQrStep1Callback(CreateQrTahap2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QrDetail> call, Response<QrDetail> response) {
        activity.progrs.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body().isStatus()) {
            for (Evaluasi evaluasi : response.body().getEvaluasi()) {
                evaluasi.setEVALUASI_DESC("");
                evaluasi.setNumber1("0");
                evaluasi.setNumber2("0");
                evaluasi.setNumber3("0");
                activity.evaluasiList.add(evaluasi);
                activity.evaluasiResultList.add(evaluasi);
            }
            activity.intervensiList.addAll(response.body().getIntervensi());
            activity.evaluasiAdapter.notifyDataSetChanged();
            activity.intervensiAdapter.notifyDataSetChanged();
            activity.secTitle.setVisibility(View.VISIBLE);
            activity.loadObjekPerubahan();
        } else {
            activity.data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<QrDetail> call, Throwable t) {
        Log.d("Failed", t.toString());
        activity.progrs.setVisibility(View.GONE);
        activity.failed.setVisibility(View.VISIBLE);
    }
}
