/*
 * Retrofit callback that fills MelvarixUploadFotoProfile's judulField, keteranganField and
 * linkSebelumnyaField from a ClsTcalHistoryMelvarix reply; failures and unsuccessful replies
 * change nothing.
 */
package app.melvarix.ui;

import com.calnovik.melvarix.activity.MelvarixUploadFotoProfile;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {

    public final MelvarixUploadFotoProfile profile;

    public ProfileHistoryCallback(MelvarixUploadFotoProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
        if (response.isSuccessful()) {
            ClsTcalHistoryMelvarix history = response.body();
            // The three fields are set in order inside one try, so a null body or getter stops
            // there: e.g. a null keterangan leaves judulField filled and the other two untouched.
            try {
                profile.judulField.setText(history.getJudul().toString());
                profile.keteranganField.setText(history.getKeterangan().toString());
                profile.linkSebelumnyaField.setText(history.getLinkdokumen().toString());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {
    }
}
