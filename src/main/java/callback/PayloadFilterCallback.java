/*
 * Fills the loader spinner of the payload chart screen once the filter request returns. On a
 * successful status the body's loader list is stored on the activity and wrapped in an
 * ArrayAdapter with the spinner item and dropdown layouts; any exception in that step, including
 * one from a null body, is logged and reveals the failed layout. An empty loader list is still
 * bound, and no no-data layout is shown for it.
 */
package callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.expro.activity.VhmsLineChartPayloadActivity;
import com.calnovik.expro.model.ClsVhmsFilter;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadFilterCallback implements Callback<ClsVhmsFilter> {

    /**
     * Chart screen that receives the loader list, its adapter and the spinner binding.
     */
    public final VhmsLineChartPayloadActivity activity;

    public PayloadFilterCallback(VhmsLineChartPayloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsVhmsFilter> call, Throwable t) {

        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsVhmsFilter> call, Response<ClsVhmsFilter> response) {

        if (response.isSuccessful()) {
            try {

                ClsVhmsFilter vhmsFilter = response.body();

                activity.loaders = vhmsFilter.getDataLoader();

                // The adapter wraps the activity's loaders list itself; item_spinner draws the
                // closed spinner and spinner_dropdown_item each row of the open list.
                activity.loaderAdapter = new ArrayAdapter<>(
                        activity, R.layout.item_spinner, activity.loaders);
                activity.loaderAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.loaderSpinner.setAdapter(activity.loaderAdapter);
            } catch (Exception e) {
                // Any exception while reading the body or building the adapter is logged and the
                // failure layout shown; the progress layout is still hidden below.
                ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
        // Hidden after both the success and the error-status paths, but onFailure never reaches
        // here, so a transport failure leaves the spinner layout as it was.
        activity.spinnerLayout.setVisibility(View.GONE);
    }
}
