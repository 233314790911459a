/*
 * Retrofit callback that loads one shift record into the drilling production screen. Its duration
 * goes to whValue, and its start and end go to shiftStartHour and shiftEndHour. A network failure,
 * an unsuccessful status or any exception while reading the body sets whValue to 11.0 instead.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class RShiftDurationCallback implements Callback<ClsTimesRShift> {
    public final TimesProduksiDrilling timesProduksiDrilling;

    public RShiftDurationCallback(TimesProduksiDrilling timesProduksiDrilling) {
        this.timesProduksiDrilling = timesProduksiDrilling;
    }

    public void onFailure(Call<ClsTimesRShift> call, Throwable throwable) {
        this.timesProduksiDrilling.whValue = Double.valueOf(11.0d);
    }

    public void onResponse(Call<ClsTimesRShift> call, Response<ClsTimesRShift> response) {
        if (response.isSuccessful()) {
            try {
                ClsTimesRShift body = response.body();
                // A null body throws at this line, and the catch turns that into the 11.0 fallback
                // with the start and end fields left unchanged.
                this.timesProduksiDrilling.whValue = body.getDurasi();
                this.timesProduksiDrilling.shiftStartHour = body.getAwal();
                this.timesProduksiDrilling.shiftEndHour = body.getAkhir();
            } catch (Exception e) {
                this.timesProduksiDrilling.whValue = Double.valueOf(11.0d);
            }
        } else {
            this.timesProduksiDrilling.whValue = Double.valueOf(11.0d);
        }
    }
}
