/*
 * Retrofit callback that writes the returned shift's getDurasi value into the editMooh field of
 * TimesSummaryFragment. HTTP errors and network failures leave the field as it is, and a null body
 * or value throws inside the try and is ignored.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.model.ClsTimesRShift;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftDurationCallback implements Callback<ClsTimesRShift> {
    public final TimesSummaryFragment owner;

    public ShiftDurationCallback(TimesSummaryFragment fragment) {
        this.owner = fragment;
    }

    public void onResponse(Call<ClsTimesRShift> call, Response<ClsTimesRShift> response) {
        if (response.isSuccessful()) {
            try {
                ClsTimesRShift shift = response.body();
                owner.editMooh.setText(shift.getDurasi().toString());
            } catch (Exception ignored) {
            }
        }

    }

   public void onFailure(Call<ClsTimesRShift> call, Throwable t) {

   }
}
