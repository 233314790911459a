package app.assessment;

import android.app.ProgressDialog;

import com.calnovik.tangrat.activity.TangratRapid;
import com.calnovik.tangrat.model.ClsStatusRapid;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TangratRapid's answer to getStatusRapidNew for the scanned rapid category: fills the absence
 * form (category, district, date, the user's NRP and name) from the first plan found; an unknown
 * category or a refused call shows the "no data" dialog, which closes the screen.
 */
public class RapidStatusCallback implements Callback<List<ClsStatusRapid>> {
    public final TangratRapid activity;
    public final String kategoriRapid;
    public final ProgressDialog progressDialog;

    public RapidStatusCallback(TangratRapid activity, String kategoriRapid, ProgressDialog progressDialog) {
        this.activity = activity;
        this.kategoriRapid = kategoriRapid;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsStatusRapid>> call, Response<List<ClsStatusRapid>> response) {
        progressDialog.dismiss();
        List<ClsStatusRapid> plans = response.body();
        if (!response.isSuccessful() || plans == null || plans.isEmpty()) {
            activity.showDialogIfo("Rapid " + kategoriRapid + " tidak ditemukan");
            return;
        }
        ClsStatusRapid plan = plans.get(0);
        activity.resultIdText.setText(plan.getKategori_rapid());
        activity.distrikText.setText(plan.getDistrik());
        activity.tanggalText.setText(activity.date);
        activity.nrpText.setText(activity.preferences.getString("nrp"));
        activity.namaText.setText(activity.preferences.getString("name"));
    }

    @Override
    public void onFailure(Call<List<ClsStatusRapid>> call, Throwable t) {
        progressDialog.dismiss();
        activity.showErrorDialog("Failled connecting server");
    }
}
