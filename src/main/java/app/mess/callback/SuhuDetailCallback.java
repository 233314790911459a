package app.mess.callback;

import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhu;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the latest single reading: temperature, humidity and last update time.
 */
public class SuhuDetailCallback implements Callback<ClsSuhu> {
    public final DashboardRealtimeIMSuhu dashboard;

    public SuhuDetailCallback(DashboardRealtimeIMSuhu dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<ClsSuhu> call, Response<ClsSuhu> response) {
        if (response.isSuccessful()) {
            final ClsSuhu su = response.body();
            try {
                dashboard.suhuText.setText(su.getSuhu() + " \u00B0C");
                // The humidity text uses the same unit suffix as temperature.
                dashboard.humidityText.setText(su.getHumidity() + " \u00B0C");
                // The input pattern uses hh, a 12-hour field, while the output uses 24-hour HH.
                String lastCreate = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy HH:mm", su.getCreateat());
                dashboard.lastUpdateText.setText(lastCreate);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsSuhu> call, Throwable t) {
    }
}
