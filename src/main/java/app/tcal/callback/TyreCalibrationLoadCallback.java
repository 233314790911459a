package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasiTyre;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the tyre tool fields from the loaded record.
 */
public class TyreCalibrationLoadCallback implements Callback<ClsTcalListTyre> {
    public final TcalGantiWaktuKalibrasiTyre tyre;

    public TyreCalibrationLoadCallback(TcalGantiWaktuKalibrasiTyre tyre) {
        this.tyre = tyre;
    }

    @Override
    public void onFailure(Call<ClsTcalListTyre> call, Throwable t) {
        tyre.failedConnectLayout.setVisibility(View.VISIBLE);
        tyre.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalListTyre> call, Response<ClsTcalListTyre> response) {
        if (response.isSuccessful()) {
            ClsTcalListTyre tyre1 = response.body();
            try {
                // A null field throws on toString and the empty catch stops filling, so fields
                // after the null one stay unset.
                tyre.toolTypeText.setText(tyre1.getJenistools().toString());
                tyre.brandText.setText(tyre1.getBrand().toString());
                tyre.toolCodeText.setText(tyre1.getCodetools().toString());
                tyre.snText.setText(tyre1.getSn().toString());
                // The last calibration value is set without toString, so it is passed through as
                // it is.
                tyre.previousDateText.setText(tyre1.getLastcalibration());
            } catch (Exception e) {

            }
            tyre.progressLayout.setVisibility(View.GONE);
        }
    }
}
