package ui.qr.callbacks;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.qr.QrDetail;
import com.calnovik.cdo.views.menu.qr.ValidasiSheDetailActivity;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the SHE validation screen of a QR (GetDataQR): its header, the behaviours causing the incident, the change
 * objects, the causes with their interventions and the evaluations. A false status shows the no-data layout; a failed
 * call the failed layout.
 */
public class DataQrCallback implements Callback<QrDetail> {

    public final ValidasiSheDetailActivity activity;

    public DataQrCallback(ValidasiSheDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QrDetail> call, Response<QrDetail> response) {
        if (response.isSuccessful() && response.body().isStatus()) {
            QrDetail detail = response.body();
            activity.incidents.addAll(detail.getPerilaku_penyebab_insiden());
            activity.priorities.addAll(detail.getObjek_perubahan());
            activity.interventions.addAll(detail.getDeviasi_intervensi());
            activity.evaluations.addAll(detail.getEvaluasi());
            activity.numberText.setText(detail.getHeader().getKODE_DOKUMEN_QUICK_RESPONSE());
            activity.descText.setText(detail.getHeader().getPROBLEM_INSIDEN());
            activity.categoryText.setText(detail.getHeader().getNAMA_CATEGORY_QR_INSIDEN());
            activity.startText.setText(ApiContainer.reformatDate2("yyyy-MM-dd", "dd-MMM-yyyy",
                    detail.getHeader().getTANGGAL_AWAL_PROGRAM().substring(0, 10)));
            activity.changeObjectText.setText(detail.getHeader().getKODE_POSISI_OBJEK_PERUBAHAN());
            activity.incidentAdapter.notifyDataSetChanged();
            activity.priorityAdapter.notifyDataSetChanged();
            activity.interventionAdapter.notifyDataSetChanged();
            activity.evaluationAdapter.notifyDataSetChanged();
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<QrDetail> call, Throwable t) {
        Log.d("Failed", t.toString());
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }
}
