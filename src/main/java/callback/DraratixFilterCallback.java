package callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.expro.activity.VhmsDraratixPayloadActivity;
import com.calnovik.expro.model.ClsVhmsFilter;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that fills the loader spinner of the draratix payload screen, showing the
 * no-data layout when the list is empty.
 */
public class DraratixFilterCallback implements Callback<ClsVhmsFilter> {

    public final VhmsDraratixPayloadActivity activity;

    public DraratixFilterCallback(VhmsDraratixPayloadActivity activity) {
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

                // An adapter is only built for a non-empty loader list; an empty list shows the
                // no-data layout and leaves the spinner as it was.
                if (activity.loaders.size() > 0) {
                    activity.loaderAdapter = new ArrayAdapter<>(
                            activity, R.layout.item_spinner, activity.loaders);
                    activity.loaderAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    activity.loaderSpinner.setAdapter(activity.loaderAdapter);
                } else {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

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
    }
}
