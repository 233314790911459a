package app.times.listener;

import com.calnovik.general.mtbu.times.model.ClsTimesRShift;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DurasiCallback implements Callback<ClsTimesRShift> {
    public final DrillingSummaryFragment host;

    public DurasiCallback(DrillingSummaryFragment activityHost) {
        host = activityHost;
    }

    @Override
    public void onResponse(Call<ClsTimesRShift> call, Response<ClsTimesRShift> response) {
        if (response.isSuccessful()) {
            try {
                ClsTimesRShift clsTimesRShift = response.body();
                host.moohEdit.setText(clsTimesRShift.getDurasi().toString());
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsTimesRShift> call, Throwable t) {

    }
}
