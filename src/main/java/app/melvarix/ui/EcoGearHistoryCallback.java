/*
 * Retrofit callback that prefills the title, description and link fields of MelvarixUploadEcoGear
 * from a history record; only a successful response changes the form.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;

import com.calnovik.melvarix.activity.MelvarixUploadEcoGear;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

public class EcoGearHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {
    private final MelvarixUploadEcoGear activity;

    public EcoGearHistoryCallback(MelvarixUploadEcoGear activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, retrofit2.Response<ClsTcalHistoryMelvarix> response) {
        if (response.isSuccessful()) {
            ClsTcalHistoryMelvarix callback = response.body();

            // A field is set only when its value is non-null, so a missing value keeps the current
            // text; a null body throws inside the try and then nothing is set.
            try {
                if (callback.getJudul() != null) activity.titleField.setText(callback.getJudul().toString());
                if (callback.getKeterangan() != null) activity.descriptionField.setText(callback.getKeterangan().toString());
                if (callback.getLinkdokumen() != null) activity.linkField.setText(callback.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {
    }
}
