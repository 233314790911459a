package app.mess.callback;

import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPerTanggal;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the selected room's latest reading on the per-date dashboard: temperature, humidity and
 * the time of the reading, as SuhuDetailCallback does on the realtime one.
 */
public class KamarByDateCallback implements Callback<ClsSuhu> {
    public final DashboardRealtimeIMSuhuPerTanggal activity;

    public KamarByDateCallback(DashboardRealtimeIMSuhuPerTanggal activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsSuhu> call, Response<ClsSuhu> response) {
        if (response.isSuccessful()) {
            ClsSuhu su = response.body();
            try {
                activity.suhuText.setText(su.getSuhu() + " \u00B0C");
                activity.humidityText.setText(su.getHumidity() + " %");
                activity.lastUpdateText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", su.getCreateat()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsSuhu> call, Throwable t) {
    }
}
