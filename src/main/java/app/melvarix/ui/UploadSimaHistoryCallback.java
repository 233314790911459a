/*
 * Retrofit callback that fills the title, description and previous-link inputs of
 * MelvarixUploadSIMA from a history record.
 */
package app.melvarix.ui;

import com.calnovik.melvarix.activity.MelvarixUploadSIMA;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadSimaHistoryCallback  implements Callback<ClsTcalHistoryMelvarix> {

    public final MelvarixUploadSIMA activity;

    public UploadSimaHistoryCallback(MelvarixUploadSIMA activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
        // Unsuccessful responses leave the inputs untouched.
        if(response.isSuccessful()) {
            final ClsTcalHistoryMelvarix responseBody = response.body();
            // The fields are filled in order, and a null body or null field throws into the empty
            // catch, so everything set before it stays set. For example, a null keterangan sets
            // the title but leaves the description and link unchanged.
            try {
                activity.titleInput.setText(responseBody.getJudul().toString());
                activity.descriptionInput.setText(responseBody.getKeterangan().toString());
                activity.previousLinkInput.setText(responseBody.getLinkdokumen().toString());
            } catch(Exception e) {
            }
        }
    }

    /**
     * A transport failure leaves the inputs as they were and shows nothing.
     */
    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {

    }
}
