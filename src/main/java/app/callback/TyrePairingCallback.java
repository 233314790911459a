/*
 * Fills DashboardActivity's tyre serial autocomplete with the serial numbers from a tyre-pairing
 * reply.
 */
package app.callback;

import android.widget.ArrayAdapter;

import com.calnovik.tma.activity.DashboardActivity;
import com.calnovik.tma.model.ClsTyrePairing;
import com.calnovik.tma.model.ResponseTMA;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TyrePairingCallback implements Callback<ResponseTMA> {
    public final DashboardActivity activity;

    public TyrePairingCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
        if (response.body() != null && response.body().getTyrePairing() != null) {
            // The shared tyreSerials list is emptied first so a new reply replaces earlier
            // suggestions rather than adding to them.
            activity.tyreSerials.clear();
            for (ClsTyrePairing result : response.body().getTyrePairing()) {
                activity.tyreSerials.add(result.getTyresn());
            }

            activity.tyreSerialAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, activity.tyreSerials);
            activity.tyreSerialInput.setAdapter(activity.tyreSerialAdapter);

            // The dropdown opens only while the field has focus, so a reply arriving after the
            // user has moved on shows nothing.
            if (activity.tyreSerialInput.hasFocus()) {
                activity.tyreSerialInput.showDropDown();
            }
        }
    }

    /**
     * A failed call changes nothing, leaving any earlier suggestions in place.
     */
    @Override
    public void onFailure(Call<ResponseTMA> call, Throwable t) {
    }
}
