/*
 * Retrofit callback that fills the payload screen's loader spinner from a filter response. On
 * success it stores the loader list on the screen and wraps it in an ArrayAdapter for the spinner.
 * Any exception while doing so is logged and shows the connection-error layout. Every path hides
 * the progress and spinner overlays.
 */
package app.galvibex.callback;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.galvibex.activity.GalvibexChartPayload;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexFilter;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterCallback implements Callback<ClsGalvibexFilter> {
    /**
     * Screen that owns the loader list, the adapter and the spinner this callback fills.
     */
    private final GalvibexChartPayload payload;

    public FilterCallback(GalvibexChartPayload payload) {
        this.payload = payload;
    }

    @Override
    public void onFailure(Call<ClsGalvibexFilter> call, Throwable t) {
        payload.failedConnectLayout.setVisibility(View.VISIBLE);
        payload.progressLayout.setVisibility(View.GONE);
        payload.spinnerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsGalvibexFilter> call, Response<ClsGalvibexFilter> response) {
        // HTTP error codes skip the parse and go to the error layout below.
        if(response.isSuccessful()) {
            try {
                ClsGalvibexFilter result = response.body();
                // A null body throws here; the catch below logs it and shows the failure view.
                payload.loaderList = result.getDataLoader();

                // The adapter wraps the loaderList field itself, so the spinner shows exactly what
                // getDataLoader() returned.
                payload.loaderAdapter = new ArrayAdapter<>(payload, R.layout.temp_item_spinner, payload.loaderList);
                payload.loaderAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                payload.loaderSpinner.setAdapter(payload.loaderAdapter);
            } catch (Exception ex) {
                // A thrown exception leaves the spinner with whatever adapter it had before.
                Log.d("Error Draratix :", " " + ex.getMessage());
                payload.failedConnectLayout.setVisibility(View.VISIBLE);
            }
            payload.progressLayout.setVisibility(View.GONE);
        } else {
            payload.failedConnectLayout.setVisibility(View.VISIBLE);
            payload.progressLayout.setVisibility(View.GONE);
        }
        // Runs on both success and HTTP error; onFailure hides the spinner overlay itself.
        payload.spinnerLayout.setVisibility(View.GONE);
    }
}
