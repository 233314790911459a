/*
 * Retrofit callback that fills a TcalGantiWaktuKalibrasiTyre screen from one ClsTcalListTyre
 * record. A successful response writes the tool type, brand, tool code, serial number and last
 * calibration date into the screen's text views and hides the progress layout. A transport failure
 * or a non-successful status shows the failed-connection layout instead.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasiTyre;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
                // A null field is shown as empty text, so the fields after it are still filled.
                tyre.toolTypeText.setText(textOf(tyre1.getJenistools()));
                tyre.brandText.setText(textOf(tyre1.getBrand()));
                tyre.toolCodeText.setText(textOf(tyre1.getCodetools()));
                tyre.snText.setText(textOf(tyre1.getSn()));
                // The last calibration value goes to setText as it is, without textOf.
                tyre.previousDateText.setText(tyre1.getLastcalibration());
            } catch (Exception e) {

            }
            // Placed after the try, so the spinner is hidden even when a null body makes the first
            // getter throw.
            tyre.progressLayout.setVisibility(View.GONE);
        } else {
            tyre.failedConnectLayout.setVisibility(View.VISIBLE);
            tyre.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null becomes "" and anything else becomes its toString(), e.g. a Long 7 becomes "7".
     */
    private static String textOf(Object value) {
        return value == null ? "" : value.toString();
    }
}
