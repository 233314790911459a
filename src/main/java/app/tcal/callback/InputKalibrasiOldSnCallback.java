package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiOld;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that fills the serial-number text of a TcalInputKalibrasiOld screen from a
 * fetched ClsTcalListAlat. On network failure it shows the failed-connection layout and hides the
 * progress layout.
 */
public class InputKalibrasiOldSnCallback implements Callback<ClsTcalListAlat> {
    public final TcalInputKalibrasiOld inputKalibrasiOld;

    public InputKalibrasiOldSnCallback(TcalInputKalibrasiOld inputKalibrasiOld) {
        this.inputKalibrasiOld = inputKalibrasiOld;
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        inputKalibrasiOld.failedConnectLayout.setVisibility(View.VISIBLE);
        inputKalibrasiOld.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        if (response.isSuccessful()) {
            ClsTcalListAlat payload = response.body();
            // A null body or a null serial number throws here and is caught, leaving snText with
            // its previous text.
            try {
                inputKalibrasiOld.snText.setText(payload.getSn().toString());
            }catch (Exception ex){

            }
        }
    }
}
