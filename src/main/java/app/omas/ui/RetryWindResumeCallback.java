/*
 * Fills ListPocketWind's weather panel from the wind info reply: location, sub-location,
 * temperature, condition and wind text, plus a choice between the sunny and cloudy images. The
 * loading view is hidden on the success, error-status and failure paths. The failure view is
 * hidden only on the success path.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPocketWind;
import com.calnovik.omas.model.ClsWind;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Callback class for the wind info API request.
public class RetryWindResumeCallback implements Callback<ClsWind> {
    public final ListPocketWind activity;

    public RetryWindResumeCallback(final ListPocketWind activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsWind> call, Response<ClsWind> response) {
        if (response.isSuccessful()) {
            try {
                ClsWind result = response.body();

                if (result != null) {
                    activity.locationText.setText(result.getLokasi());
                    activity.subLocationText.setText(result.getDetail_lokasi());

                    activity.temperatureText.setText(result.getSuhu());
                    activity.tempDescText.setText(result.getKondisi());
                    activity.windDescText.setText(result.getWind_detail());

                    // A separate try keeps a missing picture name from skipping the layout updates
                    // below; the text fields are already set by this point.
                    try {
                        // The picture name is lowercased and matched by substring, so any value
                        // containing one of the three keywords, in any case, selects the sunny
                        // image. Everything else, including an unknown name, shows the cloudy one.
                        if (result.getGambar().toLowerCase().contains("cerah") || result.getGambar().toLowerCase().contains("panas") ||
                                result.getGambar().toLowerCase().contains("hangat")) {
                            activity.sunnyImage.setVisibility(View.VISIBLE);
                            activity.cloudyImage.setVisibility(View.GONE);
                        } else {
                            activity.sunnyImage.setVisibility(View.GONE);
                            activity.cloudyImage.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }

                activity.failedLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);

            } catch (Exception e) {

            }
        } else {
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsWind> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
