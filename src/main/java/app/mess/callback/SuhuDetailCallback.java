/*
 * Shows the latest sensor reading on the realtime dashboard: the temperature with a degree-Celsius
 * suffix, the humidity, and the reading's creation time reformatted for display. Any exception
 * while setting these texts, including one caused by a null body, is caught silently, and texts
 * not yet reached keep their earlier values. Failures and unsuccessful responses change nothing.
 */
package app.mess.callback;

import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhu;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
                // The humidity text uses a percent suffix.
                dashboard.humidityText.setText(su.getHumidity() + " %");
                // Both the input and output patterns use the 24-hour HH field.
                String lastCreate = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", su.getCreateat());
                dashboard.lastUpdateText.setText(lastCreate);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsSuhu> call, Throwable t) {
    }
}
