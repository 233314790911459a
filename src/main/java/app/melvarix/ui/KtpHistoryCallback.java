/*
 * Retrofit callback that fills the MelvarixUploadKTP title, description and link inputs from a
 * fetched history record. Only a successful HTTP reply is used; a network failure or an error
 * status leaves the inputs unchanged.
 */
package app.melvarix.ui;

import com.calnovik.melvarix.activity.MelvarixUploadKTP;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KtpHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {

    public final MelvarixUploadKTP activity;

    public KtpHistoryCallback(MelvarixUploadKTP activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
        if (response.isSuccessful()) {
            ClsTcalHistoryMelvarix data = response.body();

            // A null body or a null field throws here and is swallowed, so inputs set before the
            // throw keep their new text; for example, a null getKeterangan() fills only the title.
            try {
                activity.titleInput.setText(data.getJudul().toString());
                activity.descriptionInput.setText(data.getKeterangan().toString());
                activity.linkInput.setText(data.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {
    }
}
