/*
 * Fills the manual calibration input screen with the serial number of the tool the server
 * returned, then ends its loading state. A successful reply just hides the loading layout. An
 * unsuccessful response or a failed call also shows the failed-connect view.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputManualKalibrasiAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputManualLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalInputManualKalibrasiAlat activity;

    public InputManualLoadCallback(TcalInputManualKalibrasiAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, final Response<ClsTcalListAlat> response) {
        // The tool's serial number is shown; the submit sends it back.
        if (response.isSuccessful()) {
            final ClsTcalListAlat data = response.body();
            // The body is read without a null check, so a successful response with no body throws
            // here, before the loading layout is hidden.
            activity.snView.setText(data.getSn());
            activity.loadingLayout.setVisibility(View.GONE);
        } else {
            // An unsuccessful response is handled like a network failure: the failure view appears
            // and loading ends.
            activity.failedConnect.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        // A network failure switches from loading to the failed-connect view.
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
