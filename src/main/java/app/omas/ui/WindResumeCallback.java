/*
 * Shows the weather summary on the ListPocketWind screen from a single ClsWind response. Location,
 * sub-location, temperature, condition and wind text go into the activity's text views, and one of
 * two images is made visible. A successful response hides both the failed and loading layouts. An
 * unsuccessful response or a network failure hides only the loading layout and leaves failedLayout
 * as it was.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPocketWind;
import com.calnovik.omas.model.ClsWind;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindResumeCallback implements Callback<ClsWind> {

    /*=====================================  FIELD  ======================================================*/

    public final ListPocketWind activity;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public WindResumeCallback(ListPocketWind activity) {
        this.activity = activity;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onResponse(Call<ClsWind> call, Response<ClsWind> response) {
        if(response.isSuccessful()) {
            try {
                ClsWind wind = response.body();

                // A null body skips every text and image update, but the layouts below are still
                // hidden.
                if(wind!=null) {
                    activity.locationText.setText(wind.getLokasi());
                    activity.subLocationText.setText(wind.getDetail_lokasi());
                    activity.temperatureText.setText(wind.getSuhu());
                    activity.tempDescText.setText(wind.getKondisi());
                    activity.windDescText.setText(wind.getWind_detail());
                    try {
                        // The match is case-insensitive on any of three substrings; for example,
                        // "Cerah Berawan" lowercases to text containing "cerah" and shows
                        // sunnyImage, while any other text shows cloudyImage.
                        if (wind.getGambar().toLowerCase().contains("cerah") || wind.getGambar().toLowerCase().contains("panas") || wind.getGambar().toLowerCase().contains("hangat")) {
                            activity.sunnyImage.setVisibility(View.VISIBLE);
                            activity.cloudyImage.setVisibility(View.GONE);
                        } else {
                            activity.sunnyImage.setVisibility(View.GONE);
                            activity.cloudyImage.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                    }
                }
                // This line is reached only if the text updates above did not throw; otherwise the
                // outer empty catch runs and both layouts keep their current visibility.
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
        // Only the loading indicator is hidden; failedLayout is not changed here.
        activity.loadingLayout.setVisibility(View.GONE);
    }

    /*===================================  END CLASS  ====================================================*/
}
