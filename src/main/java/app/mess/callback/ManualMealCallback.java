/*
 * Fills the manual meal order screen with the employee the server returns. The nrp, name and
 * district go into activity fields, and two text views show the combined identity and the position
 * title. Failures and empty bodies leave the screen unchanged.
 */
package app.mess.callback;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;
import com.calnovik.general.mtbu.mess.model.ClsMess;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManualMealCallback implements Callback<ClsMess> {

    private final MessExOrderTorriTiaManual activity;

    public ManualMealCallback(MessExOrderTorriTiaManual activity) {

        this.activity = activity;

    }

    @Override
    public void onFailure(Call<ClsMess> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<ClsMess> call, Response<ClsMess> response) {

        // A successful response with an empty body is skipped.
        // Failures are ignored silently.
        if (response.isSuccessful() && response.body() != null) {

            ClsMess clsMess = response.body();
            this.activity.tempText = clsMess.getNrp();
            this.activity.savedText = clsMess.getName();
            this.activity.district = clsMess.getDistrik();
            // For nrp "1001" and name "X" the label reads "1001 - X"; a null part prints as
            // "null".
            this.activity.namaText.setText(clsMess.getNrp() + " - " + clsMess.getName());
            this.activity.jabatanText.setText(clsMess.getPos_title());

        }

    }

}
