package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalKeteranganAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the tool identity and its current remark for the tool remark screen.
 */
public class KeteranganAlatLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalKeteranganAlat activity;

    public KeteranganAlatLoadCallback(TcalKeteranganAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, final Response<ClsTcalListAlat> response) {
        // A non-successful response does nothing, so the loading layout stays visible; a tool read ends it.
        if (response.isSuccessful()) {
            final ClsTcalListAlat data = response.body();

            // A null body or a null field stops filling the remaining views without notice.
            try {
                activity.jenisToolsView.setText(data.getNama_alat().toString());
                activity.brandView.setText(data.getMerk().toString());
                activity.codeToolsView.setText(data.getCode_no().toString());
                activity.snView.setText(data.getSn().toString());
                activity.keteranganSebelum.setText(data.getKeterangan());
            } catch (Exception ex) {

            }
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        // coba lagi
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
