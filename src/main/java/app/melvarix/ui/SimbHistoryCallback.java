/*
 * Retrofit callback that, on a successful response, prefills the title, description and
 * previous-link fields of MelvarixUploadSIMB from a history record; failures and unsuccessful
 * responses change nothing.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import com.calnovik.melvarix.activity.MelvarixUploadSIMB;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

public class SimbHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {
    private final MelvarixUploadSIMB activity;

    public SimbHistoryCallback(MelvarixUploadSIMB activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
        if (response.isSuccessful()) {
            ClsTcalHistoryMelvarix callback = response.body();

            // The fields are set in order with no null checks, so the first null value stops the
            // rest: if getKeterangan() is null, the title is filled but the description and link
            // are not.
            try {
                activity.edtjudul.setText(callback.getJudul().toString());
                activity.edtketerangan.setText(callback.getKeterangan().toString());
                activity.edtlinksebelumnya.setText(callback.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {
    }
}
