/*
 * Fills the delay screen's shift fields from the server's shift record: the duration, the start
 * and the end. A failure, an error status or an exception while reading the body leaves the start
 * and stop fields untouched and sets maxHours to 11.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesDelay;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelayShiftCallback implements Callback<ClsTimesRShift> {
    public final TimesDelay delayActivity;

    public DelayShiftCallback(TimesDelay timesDelay) {
        this.delayActivity = timesDelay;
    }

    @Override
    public void onResponse(Call<ClsTimesRShift> call, Response<ClsTimesRShift> response) {

        if (response.isSuccessful()) {
            try {
                ClsTimesRShift hsm = response.body();
                delayActivity.maxHours = hsm.getDurasi();
                delayActivity.startHour = hsm.getAwal();
                delayActivity.stopHour = hsm.getAkhir();
            } catch (Exception e) {
                delayActivity.maxHours = (double) 11;
            }
        } else {
            delayActivity.maxHours = (double) 11;
        }
    }

    @Override
    public void onFailure(Call<ClsTimesRShift> call, Throwable t) {
        delayActivity.maxHours = (double) 11;
    }
}
