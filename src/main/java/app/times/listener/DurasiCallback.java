/*
 * Fills the summary fragment's editMooh field with the shift duration from the server's shift
 * record.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.model.ClsTimesRShift;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DurasiCallback implements Callback<ClsTimesRShift> {
    public final TimesSummaryFragment host;

    public DurasiCallback(TimesSummaryFragment activityHost) {
        host = activityHost;
    }

    @Override
    public void onResponse(Call<ClsTimesRShift> call, Response<ClsTimesRShift> response) {
        if (response.isSuccessful()) {
            try {
                ClsTimesRShift clsTimesRShift = response.body();
                // A null body or a null duration throws and is ignored, as are non-2xx replies and
                // failures, so the field keeps its previous text.
                host.editMooh.setText(clsTimesRShift.getDurasi().toString());
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsTimesRShift> call, Throwable t) {

    }
}
