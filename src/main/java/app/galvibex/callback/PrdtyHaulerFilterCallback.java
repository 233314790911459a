/*
 * Retrofit callback for the filter request on the hauler screen that fills the loader spinner from
 * the body's loader list. A successful reply with loaders gets an ArrayAdapter over that list,
 * built with the spinner item and dropdown layouts. An empty list shows the no-data view, and a
 * failed or non-2xx reply shows the failure view. The loading view is hidden on every path.
 */
package app.galvibex.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.galvibex.activity.GalvibexPrdtyHauler;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexFilter;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrdtyHaulerFilterCallback implements Callback<ClsGalvibexFilter> {

    public final GalvibexPrdtyHauler activity;

    public PrdtyHaulerFilterCallback(GalvibexPrdtyHauler activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsGalvibexFilter> call, Throwable t) {
        // Handle failure here
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsGalvibexFilter> call, Response<ClsGalvibexFilter> response) {
        // Unlike the draratix callbacks, the HTTP status is checked first, so a non-2xx reply
        // shows the failure view rather than no data.
        if (response.isSuccessful()) {
            // Any exception while reading the body, such as a null body or null loader list, is
            // logged and shows the failure view; the loading view is still hidden below.
            try {
                ClsGalvibexFilter clsGalvibexFilter = response.body();
                // loader
                activity.loaderList = clsGalvibexFilter.getDataLoader();
                if (activity.loaderList.size() > 0) {
                    activity.loaderAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner, activity.loaderList);
                    activity.loaderAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.loaderSpinner.setAdapter(activity.loaderAdapter);
                } else {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ViewUtils.logExceptionWithPrefix(" ", ex, "Error Draratix :");
                activity.failedLayout.setVisibility(View.VISIBLE);
            }
            activity.loadingLayout.setVisibility(View.GONE);

        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }


}
