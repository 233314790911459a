package app.shared.general;

import com.calnovik.general.FTWMenuActivity;
import com.calnovik.general.model.ClsFTWFoto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The FTW menu's mandatory-PHD answer: a PHD of today still to fill sets phdStatus to "ya" (FTW Input then sends the
 * user to the PHD) and says so at once; none, a refusal or a failure leaves "tidak". As the subcontractors' menu's
 * FotoCallback.
 */
public class MandatoryPhdCallback implements Callback<ClsFTWFoto> {
    public final FTWMenuActivity activity;

    public MandatoryPhdCallback(FTWMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
        if (response.isSuccessful() && response.body() != null) {
            activity.phdStatus = "ya";
            activity.showInfoDialog("Pastikan anda mengisi PHD terlebih dahulu!");
        } else {
            activity.phdStatus = "tidak";
        }
    }

    @Override
    public void onFailure(Call<ClsFTWFoto> call, Throwable t) {
        activity.phdStatus = "tidak";
    }
}
