/*
 * Retrofit callback that writes the temperature, humidity and last update time of one ClsSuhu
 * reading into three text views of a DashboardRealtimeIMSuhuPeriode screen.
 * ApiContainer.reformatDate converts the update time from an ISO-style timestamp to a
 * day-month-year form with hours and minutes. Unsuccessful responses and failures are ignored.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPeriode;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;

import app.util.ApiContainer;

public class TemperatureDisplayCallback implements Callback<ClsSuhu> {
    public final DashboardRealtimeIMSuhuPeriode periode;

    public TemperatureDisplayCallback(DashboardRealtimeIMSuhuPeriode periode) {
        this.periode = periode;
    }

    @Override
    public void onResponse(Call<ClsSuhu> call, Response<ClsSuhu> response) {
        if (response.isSuccessful()) {
            ClsSuhu item = response.body();
            try {
                periode.suhuText.setText(item.getSuhu() + " \u00B0C");
                // The humidity label is given a percent suffix.
                periode.humidityText.setText(item.getHumidity() + " %");
                // Both the input and output patterns use 24-hour "HH". Any
                // error is silently ignored.
                String updateTime = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", item.getCreateat());
                // Set last, so a date that fails to reformat leaves the old update time while
                // temperature and humidity are already new.
                periode.lastUpdateText.setText(updateTime);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsSuhu> call, Throwable t) {
    }
}
